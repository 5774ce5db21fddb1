/*
 * Restore step that ignores its incoming result and runs AccountClearTask on the account
 * repository's executor. RestoreAccountsFetchStep continues the chain once that task calls back.
 */
package app.backup;

import app.auth.Callback;
import app.database.task.AccountClearTask;

public final class RestoreAccountsStep implements Callback<Object> {

    public final RestoreSession session;

    public RestoreAccountsStep(RestoreSession session) {
        this.session = session;
    }

    @Override
    public void onResult(Object result) {
        session.accountRepo.executor.execute(
                new AccountClearTask(session.accountRepo, new RestoreAccountsFetchStep(session)));
    }
}
