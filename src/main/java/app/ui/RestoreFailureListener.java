package app.ui;

import com.google.android.gms.tasks.OnFailureListener;
import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;

import app.auth.AppUtils;

/**
 * Restore failure listener.
 */
public final class RestoreFailureListener implements OnFailureListener {

    /**
     * Backup and restore fragment (required for callback and activity).
     */
    public final BackupRestoreFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment backup and restore fragment
     */
    public RestoreFailureListener(BackupRestoreFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Dismisses the progress shown before the download and reports the failure. The exception is
     * neither shown nor logged.
     */
    @Override
    public void onFailure(Exception exception) {
        AppUtils.dismissProgress();
        AppUtils.showSimpleDialog(fragment.activity, AppUtils.MessageType.ERROR, "Restore Failed", "File couldn't be downloaded!", "Okay");
    }

}
