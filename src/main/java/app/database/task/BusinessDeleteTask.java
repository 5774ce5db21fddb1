package app.database.task;

import c.v.m_2;
import c.x.a.f.f_2;

import app.auth.Callback;
import app.data.dao.BusinessDaoImpl;

/**
 * Runs the shared delete statement with no bound arguments, then posts a null result.
 */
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
    businessDao.database.b();
    f_2 statement = businessDao.deleteStatement.a();
    businessDao.database.c();
    try {
      statement.a();
      businessDao.database.j();
    } catch (Throwable error) {
      // On failure the error is rethrown after cleanup, so the callback is never posted.
      businessDao.database.f();
      businessDao.deleteStatement.d(statement);
      throw error;
    }
    businessDao.database.f();
    m_2 sharedStatement = businessDao.deleteStatement;
    // hands the shared statement back for reuse
    if (statement == sharedStatement.c) {
      sharedStatement.a_4.set(false);
    }
    host.postResult(callback, null);
  }
}
