package app.ui;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.api.services.drive.model.File;
import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;

import java.util.concurrent.Executor;

import app.auth.AppUtils;
import app.auth.Callback;
import app.backup.DownloadBackupTask;
import app.backup.DriveService;

/**
 * Restore from file callback for downloading and restoring the selected backup file.
 */
public final class RestoreFromFileCallback implements Callback {

    /**
     * Backup and restore fragment (required for callback and activity).
     */
    public final BackupRestoreFragment fragment;

    /**
     * Drive file for restoring backup.
     */
    public final File file;


    /**
     * Constructor with fragment.
     * @param fragment backup and restore fragment
     * @param file restore file
     */
    public RestoreFromFileCallback(BackupRestoreFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }


    /**
     * A null file only shows a toast. No progress is shown and nothing is downloaded.
     */
    @Override
    public void onResult(Object data) {
        // Check file is selected
        if (file == null) {
            AppUtils.showToast(fragment.activity, "No file selected to restore!");

        } else {
            // This progress is dismissed by RestoreFailureListener on a failed download, or by
            // RestoreLoadedListener when the file is empty.
            AppUtils.showProgress(fragment.activity);

            // Download the file in the background and handle the result on the main thread
            DriveService driveService = fragment.driveService;
            // The download runs on the Drive service's own executor.
            Task<String> downloadTask = Tasks.call(driveService.executor, new DownloadBackupTask(driveService, file));
            RestoreLoadedListener loadedListener = new RestoreLoadedListener(fragment);
            Executor mainExecutor = TaskExecutors.MAIN_THREAD;
            // The success and failure listeners share one executor, so both results are handled
            // the same way.
            downloadTask.addOnSuccessListener(mainExecutor, loadedListener);
            downloadTask.addOnFailureListener(mainExecutor, new RestoreFailureListener(fragment));
        }
    }

}
