/*
 * Saves a Business by trying an insert first, then using the update adapter when the insert
 * returns -1, all inside one outer transaction. The update runs in a nested begin/end pair inside
 * that transaction. The outer setTransactionSuccessful and endTransaction decide the final commit.
 * The callback gets null after the outer transaction ends.
 */
package app.database.task;

import com.soltevan.transactionslistlite.tables.Business;

import app.auth.Callback;
import app.data.dao.BusinessDaoImpl;

public final class BusinessUpsertTask implements Runnable {
  public final BusinessRepository host;

  public final Business business;

  public final Callback callback;

  public BusinessUpsertTask(BusinessRepository host, Business business,
      Callback callback) {
    this.host = host;
    this.business = business;
    this.callback = callback;
  }

  @Override
  public final void run() {
    BusinessDaoImpl businessDao = (BusinessDaoImpl) host.dao;
    businessDao.database.beginTransaction();
    try {
      // an insert result of -1 means the row already exists, so it is updated instead
      if (businessDao.insert(business) == -1L) {
        // The outer transaction is already open, so this nested beginTransaction joins it. The
        // update is committed only when the outer endTransaction runs.
        businessDao.database.assertNotSuspendingTransaction();
        businessDao.database.beginTransaction();
        try {
          businessDao.updateAdapter.handle(business);
          businessDao.database.setTransactionSuccessful();
        } finally {
          businessDao.database.endTransaction();
        }
      }
      // The outer transaction is marked successful for both the insert path and the update path.
      businessDao.database.setTransactionSuccessful();
    } finally {
      businessDao.database.endTransaction();
    }
    host.postResult(callback, null);
  }
}
