/*
 * Pairs the account DAO with a single-thread executor and a main-thread Handler, so work runs off
 * the main thread and postResult delivers its outcome to a Callback there.
 */
package app.database.task;

import android.os.Handler;
import android.os.Looper;

import app.auth.Callback;
import app.data.dao.AccountDao;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AccountRepository
{
    public final AccountDao dao;
    public final Executor executor;
    public final Handler mainHandler;

    public boolean cancelled;

    public AccountRepository(AccountDao dao)
    {
        this.dao = dao;
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.cancelled = false;
    }

    public final void postResult(final Callback callback, final Object data)
    {
        // A set cancelled flag or a null callback drops the result.
        if(!cancelled && callback != null)
            mainHandler.post(() -> callback.onResult(data));
    }
}
