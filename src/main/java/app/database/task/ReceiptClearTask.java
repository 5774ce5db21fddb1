/*
 * Runs the transaction DAO's shared delete statement inside one database transaction, then reports
 * completion by posting a null result through the repository to the callback.
 */
package app.database.task;

import app.auth.Callback;
import app.data.dao.TransactionDaoImpl;

public final class ReceiptClearTask implements Runnable
{
    public final TransactionRepository loader;
    public final Callback callback;

    public ReceiptClearTask(TransactionRepository loader, Callback callback)
    {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        TransactionDaoImpl dao = (TransactionDaoImpl) loader.dao;

        dao.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteAdapter.acquire();
        dao.database.beginTransaction();

        try
        {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        }
        catch(Throwable ex)
        {
            // Ending without setTransactionSuccessful rolls the work back; the statement is
            // released before rethrowing, and the callback is not called.
            dao.database.endTransaction();
            dao.deleteAdapter.release(statement);
            throw ex;
        }

        dao.database.endTransaction();

        // Give the shared statement back so it can be reused
        androidx.room.SharedSQLiteStatement clearStatement = dao.deleteAdapter;
        clearStatement.release(statement);

        loader.postResult(callback, null);
    }
}
