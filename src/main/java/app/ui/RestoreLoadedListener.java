package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;

import app.auth.AppUtils;
import app.backup.RestoreSession;
import app.backup.RestoreTransactionsStep;
import app.backup.BackupData;
import app.database.task.ReceiptClearTask;
import app.database.task.TransactionRepository;

/**
 * Data loaded listener for restoring backup.
 */
public final class RestoreLoadedListener implements OnSuccessListener<String> {

    /**
     * Backup and restore fragment (required for callback and activity).
     */
    public final BackupRestoreFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment backup and restore fragment
     */
    public RestoreLoadedListener(BackupRestoreFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * data is read as the downloaded text. A non-empty string becomes the session's BackupData,
     * and receipts are cleared before RestoreTransactionsStep continues. Null or empty data
     * dismisses progress and ends with an error dialog.
     */
    @Override
    public void onSuccess(String data) {
        // Check data string is available
        if (data != null && !((String) data).isEmpty()) {
            RestoreSession session = fragment.restoreSession;
            session.backupData = new BackupData(session.context, (String) data);
            TransactionRepository repository = session.transactionRepo;
            repository.executor.execute(new ReceiptClearTask(repository, new RestoreTransactionsStep(session)));

        } else {
            AppUtils.dismissProgress();
            AppUtils.showSimpleDialog(fragment.activity, AppUtils.MessageType.ERROR, "Restore Failed", "File doesn't have any data!", "Okay");
        }
    }

}
