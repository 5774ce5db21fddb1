/*
 * Bundles the transaction DAO with a single-thread executor for background work and a Handler on
 * the main looper, through which postResult delivers results to a Callback.
 */
package app.database.task;

import android.os.Handler;
import android.os.Looper;

import app.auth.Callback;
import app.data.dao.TransactionDao;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TransactionRepository
{
    public final TransactionDao dao;
    public final Executor executor;
    public final Handler mainHandler;

    /**
     * Once this is true, postResult drops every later result.
     */
    public boolean cancelled;

    public TransactionRepository(TransactionDao dao)
    {
        this.dao = dao;
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.cancelled = false;
    }

    public final void postResult(final Callback callback, final Object data)
    {
        if(!cancelled && callback != null)
            mainHandler.post(() -> callback.onResult(data));
    }
}
