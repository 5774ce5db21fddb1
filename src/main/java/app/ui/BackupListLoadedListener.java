package app.ui;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.services.drive.model.File;
import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;

import java.util.List;

import app.auth.AppUtils;

/**
 * Backup list loaded listener for showing progress and list view.
 */
public final class BackupListLoadedListener implements OnSuccessListener<List<File>> {

    /**
     * Backup and restore fragment (required for callback and activity).
     */
    public final BackupRestoreFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment backup and restore fragment
     */
    public BackupListLoadedListener(BackupRestoreFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Null data keeps the adapter's previous list and the previous message. The first file is
     * shown as the last backup, and its name is formatted as a timestamp.
     */
    @Override
    public void onSuccess(List<File> data) {
        // Populate list of backup files
        if (data != null) {
            fragment.backupsAdapter.backups = (List<File>) data;
            fragment.backupsAdapter.notifyDataSetChanged();
        }

        if (data != null && ((List<File>) data).size() > 0) {
            File file = ((List<File>) data).get(0);
            fragment.binding.lastBackupText.setText(
                    "Last backup: " +
                    AppUtils.formatTimestamp(file.getName())
            );
        }

        // Index 1 of this array is the list view, and this runs even when data is null.
        AppUtils.showViewAt(1, new View[]{fragment.binding.progressBar, fragment.binding.listView});
    }

}
