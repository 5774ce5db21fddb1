/*
 * Backup step run once accounts have loaded: it stores them in the shared session, then queues
 * BusinessLoadTask on the business repository's executor. BackupStartCallback is the next step and
 * receives the loaded business.
 */
package app.backup;

import com.soltevan.transactionslistlite.tables.Account;

import app.auth.Callback;
import app.database.task.BusinessLoadTask;

public final class AccountsLoadedCallback implements Callback<Account[]> {

    public final BackupSession session;

    public AccountsLoadedCallback(BackupSession session) {
        this.session = session;
    }

    @Override
    public void onResult(Account[] accounts) {
        session.accounts = accounts;
        session.businessRepo.executor.execute(
                new BusinessLoadTask(session.businessRepo, new BackupStartCallback(session)));
    }
}
