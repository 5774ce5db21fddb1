package app.ui;

import com.google.api.services.drive.model.File;
import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;

import app.auth.Callback;

/**
 * Restore confirmation callback for restoring the selected Drive file.
 */
public final class RestoreConfirmListener implements Callback {

    /**
     * Backup and restore fragment (required for callback and activity).
     */
    public final BackupRestoreFragment fragment;

    /**
     * Restore file.
     */
    public final File file;


    /**
     * Constructor with fragment and file.
     * @param fragment backup and restore fragment
     * @param file restore file
     */
    public RestoreConfirmListener(BackupRestoreFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }


    /**
     * Runs once the user confirms. The data is ignored and the restore goes through the file
     * helper with the file given at construction. A null file is reported there.
     */
    @Override
    public void onResult(Object data) {
        fragment.adManager.run(new RestoreFromFileCallback(fragment, file));
    }

}
