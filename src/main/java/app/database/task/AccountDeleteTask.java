/*
 * Removes one account in two separately committed transactions. The first runs the DAO's
 * deleteTransactionsStatement bound to the account id, and the second deletes the account row
 * through the delete adapter. If the second step fails, the first step's deletions stay committed.
 * The callback receives null only after both steps succeed.
 */
package app.database.task;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltevan.transactionslistlite.tables.Account;

import app.auth.Callback;
import app.data.dao.AccountDaoImpl;

public final class AccountDeleteTask implements Runnable {
  public final AccountRepository host;

  public final Account account;

  public final Callback callback;

  public AccountDeleteTask(AccountRepository host, Account account, Callback callback) {
    this.host = host;
    this.account = account;
    this.callback = callback;
  }

  @Override
  public final void run() {
    AccountDaoImpl accountDao = (AccountDaoImpl) host.dao;
    // The id is read once and bound as placeholder 1, so the statement must take exactly that one
    // argument.
    int accountId = account.getId();
    accountDao.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement statement = accountDao.deleteTransactionsStatement.acquire();
    statement.bindLong(1, accountId);
    accountDao.database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      accountDao.database.setTransactionSuccessful();
    } finally {
      accountDao.database.endTransaction();
      SharedSQLiteStatement sharedStatement = accountDao.deleteTransactionsStatement;
      // hands the shared statement back for reuse
      sharedStatement.release(statement);
    }
    // The second step opens a fresh transaction, so it commits independently of the first.
    AccountDaoImpl deletingDao = (AccountDaoImpl) host.dao;
    deletingDao.database.assertNotSuspendingTransaction();
    deletingDao.database.beginTransaction();
    try {
      deletingDao.deleteAdapter.handle(account);
      deletingDao.database.setTransactionSuccessful();
    } finally {
      deletingDao.database.endTransaction();
    }
    host.postResult(callback, null);
  }
}
