package app.database.task;

import c.v.m_2;
import c.x.a.f.f_2;

import app.auth.Callback;
import app.data.dao.AccountDaoImpl;

/**
 * Deletes through the shared delete-all statement, then posts a null result.
 */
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
    accountDao.database.b();
    f_2 statement = accountDao.deleteAllStatement.a();
    accountDao.database.c();
    try {
      statement.a();
      accountDao.database.j();
    } catch (Throwable error) {
      // On failure the error is rethrown after cleanup, so the callback is never posted.
      accountDao.database.f();
      accountDao.deleteAllStatement.d(statement);
      throw error;
    }
    accountDao.database.f();
    m_2 sharedStatement = accountDao.deleteAllStatement;
    // hands the shared statement back for reuse
    if (statement == sharedStatement.c) {
      sharedStatement.a_4.set(false);
    }
    host.postResult(callback, null);
  }
}
