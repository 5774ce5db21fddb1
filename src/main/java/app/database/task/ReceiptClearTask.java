package app.database.task;

import app.auth.Callback;
import app.data.dao.TransactionDaoImpl;

/**
 * Runs the DAO's shared clear statement inside a transaction and posts null to the callback on
 * success.
 */
public final class ReceiptClearTask implements Runnable
{
    public final TransactionCallbackDispatcher loader;
    public final Callback callback;

    public ReceiptClearTask(TransactionCallbackDispatcher loader, Callback callback)
    {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        TransactionDaoImpl dao = (TransactionDaoImpl) loader.dao;

        dao.database.b();
        c.x.a.f.f_2 statement = dao.clearStatement.a();
        dao.database.c();

        try
        {
            statement.a();
            dao.database.j();
        }
        catch(Throwable ex)
        {
            dao.database.f();
            dao.clearStatement.d(statement);
            throw ex;
        }

        dao.database.f();

        // Give the shared statement back so it can be reused
        c.v.m_2 clearStatement = dao.clearStatement;
        if(statement == clearStatement.c)
            clearStatement.a_4.set(false);

        loader.postResult(callback, null);
    }
}
