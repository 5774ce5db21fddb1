/*
 * Inserts the accounts one by one, each in its own transaction, and posts null to the callback
 * once the loop finishes. A failure stops at that account: earlier inserts stay committed and
 * later ones are never attempted. An empty array commits nothing but still posts the callback.
 */
package app.database.task;

import androidx.room.EntityInsertionAdapter;

import com.soltevan.transactionslistlite.tables.Account;

import app.auth.Callback;
import app.data.dao.AccountDaoImpl;

import java.util.Objects;

public final class AccountsInsertAllTask implements Runnable {
  public final AccountRepository host;

  public final Account[] accounts;

  public final Callback callback;

  public AccountsInsertAllTask(AccountRepository host, Account[] accounts, Callback callback) {
    this.host = host;
    this.accounts = accounts;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // A null repository fails here with NullPointerException before any insert is attempted.
    Objects.requireNonNull(host);
    for (Account account : accounts) {
      AccountDaoImpl accountDao = (AccountDaoImpl) host.dao;
      accountDao.database.assertNotSuspendingTransaction();
      accountDao.database.beginTransaction();
      try {
        EntityInsertionAdapter<Account> adapter = accountDao.insertionAdapter;
        adapter.insert(account);
        accountDao.database.setTransactionSuccessful();
      } finally {
        accountDao.database.endTransaction();
      }
    }
    host.postResult(callback, null);
  }
}
