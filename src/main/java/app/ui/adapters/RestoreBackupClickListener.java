/*
 * Asks the user to confirm before restoring the backup behind a row. The dialog title is the
 * backup's formatted timestamp. Only the "Restore" button carries a RestoreConfirmListener for the
 * fragment and file; "Cancel" has a null listener.
 */
package app.ui.adapters;

import android.view.View;

import com.google.api.services.drive.model.File;
import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;

import app.auth.AppUtils;
import app.ui.RestoreConfirmListener;

public final class RestoreBackupClickListener implements View.OnClickListener {
    public final BackupsAdapter.BackupViewHolder holder;

    @Override
    public final void onClick(final View view) {
        BackupRestoreFragment fragment = holder.adapter.fragment;
        // Read at click time, so it is the file most recently bound to this row.
        final File file = holder.file;
        AppUtils.showDialogWithButtons(fragment.activity, AppUtils.MessageType.WARNING,
                AppUtils.formatTimestamp(file.getName()), "Restoring a backup will replace your " +
                        "current data. Do you want to continue?", "Restore",
                new RestoreConfirmListener(fragment, file),
                "Cancel", null);
    }

    public RestoreBackupClickListener(final BackupsAdapter.BackupViewHolder holder) {
        this.holder = holder;
    }
}
