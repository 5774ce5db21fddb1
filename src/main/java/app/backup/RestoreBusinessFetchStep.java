/*
 * Restore step that writes the backup's business record with BusinessInsertTask on the business
 * repository's executor. It runs after BusinessDeleteTask, and RestoreCompleteCallback comes next.
 */
package app.backup;

import com.soltevan.transactionslistlite.tables.Business;

import app.auth.Callback;
import app.database.task.BusinessInsertTask;

public final class RestoreBusinessFetchStep implements Callback<Void> {

    public final RestoreSession session;

    public RestoreBusinessFetchStep(RestoreSession session) {
        this.session = session;
    }

    @Override
    public void onResult(Void result) {
        Business business = session.backupData.business;
        session.businessRepo.executor.execute(
                new BusinessInsertTask(session.businessRepo, business, new RestoreCompleteCallback(session)));
    }
}
