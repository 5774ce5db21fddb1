/*
 * Writes an existing Account's fields back through the DAO's update adapter in one transaction,
 * then posts null to the callback. An exception ends the transaction uncommitted and skips the
 * callback.
 */
package app.database.task;

import com.soltevan.transactionslistlite.tables.Account;

import app.auth.Callback;
import app.data.dao.AccountDaoImpl;

public final class AccountSaveTask implements Runnable {
  public final AccountRepository host;

  public final Account account;

  public final Callback callback;

  public AccountSaveTask(AccountRepository host, Account account, Callback callback) {
    this.host = host;
    this.account = account;
    this.callback = callback;
  }

  @Override
  public final void run() {
    AccountDaoImpl accountDao = (AccountDaoImpl) host.dao;
    accountDao.database.assertNotSuspendingTransaction();
    accountDao.database.beginTransaction();
    try {
      accountDao.updateAdapter.handle(account);
      accountDao.database.setTransactionSuccessful();
    } finally {
      accountDao.database.endTransaction();
    }
    host.postResult(callback, null);
  }
}
