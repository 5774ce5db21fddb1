/*
 * Restore step that inserts the backup's accounts with AccountsInsertAllTask on the account
 * repository's executor. It runs after AccountClearTask's callback fires, and RestoreBusinessStep
 * comes next.
 */
package app.backup;

import com.soltevan.transactionslistlite.tables.Account;

import app.auth.Callback;
import app.database.task.AccountsInsertAllTask;

public final class RestoreAccountsFetchStep implements Callback<Void> {

    public final RestoreSession session;

    public RestoreAccountsFetchStep(RestoreSession session) {
        this.session = session;
    }

    @Override
    public void onResult(Void result) {
        Account[] accounts = session.backupData.accounts;
        session.accountRepo.executor.execute(
                new AccountsInsertAllTask(session.accountRepo, accounts, new RestoreBusinessStep(session)));
    }
}
