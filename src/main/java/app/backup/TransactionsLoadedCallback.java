/*
 * Backup step run once transactions have loaded: it stores them in the session, then queues
 * AccountsLoadTask on the account repository's executor. AccountsLoadedCallback is the next step.
 */
package app.backup;

import com.soltevan.transactionslistlite.tables.Transaction;

import app.auth.Callback;
import app.database.task.AccountsLoadTask;

public final class TransactionsLoadedCallback implements Callback<Transaction[]> {

    public final BackupSession session;

    public TransactionsLoadedCallback(BackupSession session) {
        this.session = session;
    }

    @Override
    public void onResult(Transaction[] transactions) {
        session.transactions = transactions;
        session.accountRepo.executor.execute(
                new AccountsLoadTask(session.accountRepo, new AccountsLoadedCallback(session)));
    }
}
