package app.ui;

import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;

import app.auth.Callback;

/**
 * Callback that signs in and then reconnects to Google Drive.
 */
public final class BackupStartCallback implements Callback {

    /**
     * Backup and restore fragment (required for callback and activity).
     */
    public final BackupRestoreFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment backup and restore fragment
     */
    public BackupStartCallback(BackupRestoreFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The data is ignored. Sign-in runs first, and its BackupFinishedCallback reconnects to Drive
     * only when sign-in reports back.
     */
    @Override
    public void onResult(Object data) {
        fragment.authManager.signIn(new BackupFinishedCallback(fragment));
    }

}
