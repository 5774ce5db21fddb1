/*
 * Final backup step. It stores the loaded business and builds a BackupData from everything in the
 * session. If there is data, it uploads the JSON to Drive and routes the outcome to the fragment's
 * success or error listener. If there is none, it ends the run with a toast.
 */
package app.backup;

import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;
import com.soltevan.transactionslistlite.tables.Business;

import app.auth.AppUtils;
import app.auth.Callback;
import app.ui.BackupErrorListener;
import app.ui.BackupSuccessListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

public final class BackupStartCallback implements Callback<Business> {

    public final BackupSession session;

    public BackupStartCallback(BackupSession session) {
        this.session = session;
    }

    @Override
    public void onResult(Business business) {
        session.business = business;
        BackupData backupData = new BackupData(session.context, session.transactions, session.accounts, session.business);

        // Uploads when at least one transaction or one account exists. A business record alone is
        // not enough to trigger an upload.
        if (backupData.transactions.length > 0 || backupData.accounts.length > 0) {
            String json = backupData.toString();
            BackupRestoreFragment frag = session.fragment;
            UploadBackupTask uploadTask = new UploadBackupTask(frag.driveService, json);
            // Tasks.call runs the upload on the Drive service's single-thread executor. Both
            // listeners are registered with MAIN_THREAD, so they run on the UI thread.
            Task<String> task = Tasks.call(frag.driveService.executor, uploadTask);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new BackupSuccessListener(frag));
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new BackupErrorListener(frag));
        } else {
            // This path ends the chain without an upload, so nothing else dismisses the progress
            // indicator; it is dismissed here, right after the toast.
            AppUtils.showToast(session.context, "No transactions or account available in the list to backup!");
            AppUtils.dismissProgress();
        }
    }
}
