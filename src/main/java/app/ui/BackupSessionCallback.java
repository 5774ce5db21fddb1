package app.ui;

import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;

import app.auth.AppUtils;
import app.auth.Callback;
import app.backup.BackupSession;
import app.backup.TransactionsLoadedCallback;
import app.database.task.TransactionRepository;
import app.database.task.TransactionsLoadTask;

/**
 * Backup session callback for starting back up process.
 */
public final class BackupSessionCallback implements Callback {

    /**
     * Backup and restore fragment (required for callback and activity).
     */
    public final BackupRestoreFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment backup and restore fragment
     */
    public BackupSessionCallback(BackupRestoreFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * The data is ignored. Progress is shown on the session's activity first, then transactions
     * load in the background and TransactionsLoadedCallback continues the backup for the session
     * held in backupSession.
     */
    @Override
    public void onResult(Object data) {
        BackupSession session = fragment.backupSession;
        AppUtils.showProgress(session.context);

        // Load the transactions to back up in the background
        TransactionRepository repository = session.transactionRepo;
        TransactionsLoadedCallback loadedCallback = new TransactionsLoadedCallback(session);
        repository.executor.execute(new TransactionsLoadTask(repository, loadedCallback));
    }

}
