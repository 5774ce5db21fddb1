package app.database.task;

import c.v.c_2;
import c.x.a.f.f_2;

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
    // Fails fast on a null host before any insert runs.
    Objects.requireNonNull(host);
    // Each account gets its own transaction, so a failure partway leaves earlier accounts inserted
    // and skips the callback. An empty array posts the callback with no writes.
    for (Account account : accounts) {
      AccountDaoImpl accountDao = (AccountDaoImpl) host.dao;
      accountDao.database.b();
      accountDao.database.c();
      try {
        c_2 adapter = accountDao.insertionAdapter;
        f_2 statement = adapter.a();
        try {
          adapter.e(statement, account);
          statement.e.executeInsert();
        } catch (Throwable error) {
          adapter.d(statement);
          throw error;
        }
        // hands the shared statement back for reuse
        if (statement == adapter.c) {
          adapter.a_4.set(false);
        }
        accountDao.database.j();
      } finally {
        accountDao.database.f();
      }
    }
    host.postResult(callback, null);
  }
}
