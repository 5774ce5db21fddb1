package app.ui;

import com.google.android.gms.tasks.OnFailureListener;
import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;

import app.auth.AppUtils;

/**
 * Backup failure listener.
 */
public final class BackupErrorListener implements OnFailureListener {

    /**
     * Backup and restore fragment (required for callback and activity).
     */
    public final BackupRestoreFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment backup and restore fragment
     */
    public BackupErrorListener(BackupRestoreFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Dismisses the progress shown during backup and reports the upload failure. The exception is
     * neither shown nor logged.
     */
    @Override
    public void onFailure(Exception exception) {
        AppUtils.dismissProgress();
        AppUtils.showSimpleDialog(fragment.activity, AppUtils.MessageType.ERROR, "Backup Failed", "Backup file couldn't be uploaded!", "Okay");
    }

}
