/*
 * First shown step of the restore chain. It saves the backup's transactions with
 * TransactionsSaveAllTask on the transaction repository's executor, then hands off to
 * RestoreAccountsStep.
 */
package app.backup;

import com.soltevan.transactionslistlite.tables.Transaction;

import app.auth.Callback;
import app.database.task.TransactionsSaveAllTask;

public final class RestoreTransactionsStep implements Callback<Void> {

    public final RestoreSession session;

    public RestoreTransactionsStep(RestoreSession session) {
        this.session = session;
    }

    @Override
    public void onResult(Void result) {
        Transaction[] transactions = session.backupData.transactions;
        session.transactionRepo.executor.execute(
                new TransactionsSaveAllTask(session.transactionRepo, transactions, new RestoreAccountsStep(session)));
    }
}
