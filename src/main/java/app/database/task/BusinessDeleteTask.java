/*
 * Clears the business table with the DAO's shared delete-all statement in a transaction, then
 * posts null. If execution fails, the transaction ends uncommitted, the statement is released and
 * the error is rethrown, so the callback is skipped.
 */
package app.database.task;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.auth.Callback;
import app.data.dao.BusinessDaoImpl;

public final class BusinessDeleteTask implements Runnable {
  public final BusinessRepository host;

  public final Callback callback;

  public BusinessDeleteTask(BusinessRepository host, Callback callback) {
    this.host = host;
    this.callback = callback;
  }

  @Override
  public final void run() {
    BusinessDaoImpl businessDao = (BusinessDaoImpl) host.dao;
    businessDao.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement statement = businessDao.deleteAllStatement.acquire();
    businessDao.database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      businessDao.database.setTransactionSuccessful();
    } catch (Throwable error) {
      businessDao.database.endTransaction();
      businessDao.deleteAllStatement.release(statement);
      throw error;
    }
    // On success the transaction ends after being marked successful, so the deletion commits
    // before the statement is handed back.
    businessDao.database.endTransaction();
    SharedSQLiteStatement sharedStatement = businessDao.deleteAllStatement;
    // hands the shared statement back for reuse
    sharedStatement.release(statement);
    host.postResult(callback, null);
  }
}
