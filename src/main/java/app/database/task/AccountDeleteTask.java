package app.database.task;

import c.v.m_2;
import c.x.a.f.f_2;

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
    int accountId = account.getId();
    accountDao.database.b();
    // Rows matching the account id are deleted in their own transaction, before and apart from the
    // account row itself.
    f_2 statement = accountDao.deleteByAccountIdStatement.a();
    statement.d.bindLong(1, accountId);
    accountDao.database.c();
    try {
      statement.a();
      accountDao.database.j();
    } finally {
      accountDao.database.f();
      m_2 sharedStatement = accountDao.deleteByAccountIdStatement;
      // hands the shared statement back for reuse
      if (statement == sharedStatement.c) {
        sharedStatement.a_4.set(false);
      }
    }
    // Deleting the account entity is a second, separate step; if it throws, the first delete has
    // already run and the callback is never posted.
    AccountDaoImpl deletingDao = (AccountDaoImpl) host.dao;
    deletingDao.database.b();
    deletingDao.database.c();
    try {
      deletingDao.deletionAdapter.f(account);
      deletingDao.database.j();
    } finally {
      deletingDao.database.f();
    }
    host.postResult(callback, null);
  }
}
