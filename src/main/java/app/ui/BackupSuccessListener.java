package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;

import app.auth.AppUtils;

/**
 * Backup success listener.
 */
public final class BackupSuccessListener implements OnSuccessListener<String> {

    /**
     * Backup and restore fragment (required for callback and activity).
     */
    public final BackupRestoreFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment backup and restore fragment
     */
    public BackupSuccessListener(BackupRestoreFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Progress is dismissed before the success dialog appears. The backup list is then reloaded so
     * the new file can appear.
     */
    @Override
    public void onSuccess(String data) {
        AppUtils.dismissProgress();

        AppUtils.showSimpleDialog(fragment.activity, AppUtils.MessageType.SUCCESS, "Backup Complete",
                "Your data is backed up to Google Drive successfully!", "Great"
        );
        fragment.loadBackups();
    }

}
