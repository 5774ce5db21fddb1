/*
 * Updates an existing Transaction through the DAO's update adapter in one transaction and posts
 * null to the callback. The adapter binds the id both as a column value and as the WHERE key, so
 * an entity with no stored row changes nothing. An exception leaves the transaction uncommitted
 * and skips the callback.
 */
package app.database.task;

import com.soltevan.transactionslistlite.tables.Transaction;

import app.auth.Callback;
import app.data.dao.TransactionDaoImpl;

public final class TransactionSaveTask implements Runnable {
  public final TransactionRepository host;

  public final Transaction transaction;

  public final Callback callback;

  public TransactionSaveTask(TransactionRepository host, Transaction transaction,
      Callback callback) {
    this.host = host;
    this.transaction = transaction;
    this.callback = callback;
  }

  @Override
  public final void run() {
    TransactionDaoImpl transactionDao = (TransactionDaoImpl) host.dao;
    transactionDao.database.assertNotSuspendingTransaction();
    transactionDao.database.beginTransaction();
    try {
      transactionDao.updateAdapter.handle(transaction);
      transactionDao.database.setTransactionSuccessful();
    } finally {
      transactionDao.database.endTransaction();
    }
    host.postResult(callback, null);
  }
}
