/*
 * Restore step that runs BusinessDeleteTask on the business repository's executor before the
 * backup's business is inserted. RestoreBusinessFetchStep continues the chain.
 */
package app.backup;

import app.auth.Callback;
import app.database.task.BusinessDeleteTask;

public final class RestoreBusinessStep implements Callback<Void> {

    public final RestoreSession session;

    public RestoreBusinessStep(RestoreSession session) {
        this.session = session;
    }

    @Override
    public void onResult(Void result) {
        session.businessRepo.executor.execute(
                new BusinessDeleteTask(session.businessRepo, new RestoreBusinessFetchStep(session)));
    }
}
