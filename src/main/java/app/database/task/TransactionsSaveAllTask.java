/*
 * Inserts each Transaction in its own transaction and collects the new row ids in input order,
 * then posts that list to the callback. An entity id of 0 lets the database assign the key through
 * the insert adapter's nullif. A failure stops the loop, leaves earlier rows committed and skips
 * the callback. An empty array posts an empty list.
 */
package app.database.task;

import com.soltevan.transactionslistlite.tables.Transaction;

import app.auth.Callback;
import app.data.dao.TransactionDaoImpl;

import java.util.ArrayList;
import java.util.Objects;

public final class TransactionsSaveAllTask implements Runnable {
  public final TransactionRepository host;

  public final Transaction[] transactions;

  public final Callback callback;

  public TransactionsSaveAllTask(TransactionRepository host, Transaction[] transactions,
      Callback callback) {
    this.host = host;
    this.transactions = transactions;
    this.callback = callback;
  }

  @Override
  public final void run() {
    Objects.requireNonNull(host);
    ArrayList<Long> insertedIds = new ArrayList<>();
    for (Transaction transaction : transactions) {
      TransactionDaoImpl transactionDao = (TransactionDaoImpl) host.dao;
      transactionDao.database.assertNotSuspendingTransaction();
      transactionDao.database.beginTransaction();
      long insertedId;
      try {
        // Returns the row id SQLite reports. For example, inserting an entity with id 0 when the
        // largest existing id is 41 normally returns 42.
        insertedId = transactionDao.insertionAdapter.insertAndReturnId(transaction);
        transactionDao.database.setTransactionSuccessful();
      } finally {
        transactionDao.database.endTransaction();
      }
      // The id is recorded only after the transaction ends successfully, so the list index matches
      // the input position.
      insertedIds.add(Long.valueOf(insertedId));
    }
    host.postResult(callback, insertedIds);
  }
}
