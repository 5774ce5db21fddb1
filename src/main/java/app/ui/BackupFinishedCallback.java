package app.ui;

import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;

import app.auth.Callback;

/**
 * Callback that reconnects to Google Drive.
 */
public final class BackupFinishedCallback implements Callback {

    /**
     * Backup and restore fragment (required for callback and activity).
     */
    public final BackupRestoreFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment backup and restore fragment
     */
    public BackupFinishedCallback(BackupRestoreFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Runs after sign-in. The data is ignored and the fragment reconnects to Drive.
     */
    @Override
    public void onResult(Object data) {
        fragment.connectDrive();
    }

}
