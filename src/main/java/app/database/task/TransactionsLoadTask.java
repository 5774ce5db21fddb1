/*
 * Loads every transactions row into a Transaction array and posts the array to the callback. Each
 * row's six data columns feed the Transaction constructor, and the id is set afterwards; these are
 * the columns the insert adapter writes. The cursor and pooled query are freed in finally, so a
 * failure skips the callback. An empty table posts an empty array.
 */
package app.database.task;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.soltevan.transactionslistlite.tables.Transaction;

import app.auth.Callback;
import app.data.dao.DateConverters;
import app.data.dao.TransactionDaoImpl;

import java.util.Date;
import java.util.Objects;

public final class TransactionsLoadTask implements Runnable {
  public final TransactionRepository host;

  public final Callback callback;

  public TransactionsLoadTask(TransactionRepository host, Callback callback) {
    this.host = host;
    this.callback = callback;
  }

  @Override
  public final void run() {
    TransactionDaoImpl transactionDao = (TransactionDaoImpl) host.dao;
    Objects.requireNonNull(transactionDao);
    // WHERE 1 keeps every row, and no arguments are bound.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM transactions WHERE 1", 0);
    transactionDao.database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(transactionDao.database, query, false, null);
    Transaction[] transactions;
    try {
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account_id");
      int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
      int referenceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reference_id");
      int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
      int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
      int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
      // The array length equals the row count, and i advances once per moveToNext, so every slot
      // is filled.
      transactions = new Transaction[cursor.getCount()];
      int i = 0;
      while (cursor.moveToNext()) {
        int accountId = cursor.getInt(accountIdIndex);
        float amount = cursor.getFloat(amountIndex);
        String referenceId = cursor.getString(referenceIdIndex);
        String notes = cursor.getString(notesIndex);
        // getLong on a NULL is implementation-defined, so the check keeps a missing date as null
        // instead of a converted 0.
        Date date = DateConverters.fromTimestamp(cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex)));
        // Any nonzero stored value means archived.
        boolean archived = cursor.getInt(archivedIndex) != 0;
        Transaction transaction = new Transaction(accountId, amount, referenceId, notes, date, archived);
        // The constructor takes no id, so it is copied from the row afterwards.
        transaction.setId(cursor.getInt(idIndex));
        transactions[i] = transaction;
        i++;
      }
    } finally {
      cursor.close();
      query.release();
    }
    host.postResult(callback, transactions);
  }
}
