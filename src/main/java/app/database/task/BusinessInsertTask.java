/*
 * Inserts one Business through the repository's DAO on the calling thread and posts null to the
 * callback afterwards. The insert's return value is ignored, and an exception skips the callback.
 */
package app.database.task;

import com.soltevan.transactionslistlite.tables.Business;

import app.auth.Callback;

public final class BusinessInsertTask implements Runnable {
  public final BusinessRepository host;

  public final Business business;

  public final Callback callback;

  public BusinessInsertTask(BusinessRepository host, Business business, Callback callback) {
    this.host = host;
    this.business = business;
    this.callback = callback;
  }

  @Override
  public final void run() {
    host.dao.insert(business);
    host.postResult(callback, null);
  }
}
