package app.ui;

import android.view.View;

import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;

/**
 * Backup click listener for starting the backup.
 */
public final class BackupClickListener implements View.OnClickListener {

    /**
     * Backup and restore fragment (required for callback and activity).
     */
    public final BackupRestoreFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment backup and restore fragment
     */
    public BackupClickListener(BackupRestoreFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        // Backup starts through the ad manager. BackupSessionCallback then shows progress and
        // loads the transactions.
        fragment.adManager.run(new BackupSessionCallback(fragment));
    }

}
