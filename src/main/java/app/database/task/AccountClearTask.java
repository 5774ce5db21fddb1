/*
 * Deletes every account row by running the DAO's shared delete-all statement in a transaction on
 * the calling thread, then posts null to the callback through the repository. On failure the
 * transaction ends without being marked successful, so it rolls back. The statement is then
 * released and the error propagates with no callback.
 */
package app.database.task;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.auth.Callback;
import app.data.dao.AccountDaoImpl;

public final class AccountClearTask implements Runnable {
  public final AccountRepository host;

  public final Callback callback;

  public AccountClearTask(AccountRepository host, Callback callback) {
    this.host = host;
    this.callback = callback;
  }

  @Override
  public final void run() {
    AccountDaoImpl accountDao = (AccountDaoImpl) host.dao;
    accountDao.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins, and every exit path must hand it
    // back with release.
    SupportSQLiteStatement statement = accountDao.deleteAllStatement.acquire();
    accountDao.database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      accountDao.database.setTransactionSuccessful();
    } catch (Throwable error) {
      accountDao.database.endTransaction();
      accountDao.deleteAllStatement.release(statement);
      throw error;
    }
    accountDao.database.endTransaction();
    SharedSQLiteStatement sharedStatement = accountDao.deleteAllStatement;
    // hands the shared statement back for reuse
    sharedStatement.release(statement);
    host.postResult(callback, null);
  }
}
