/*
 * Holds the Room database and three prepared write statements for the transactions table. Each is
 * built once in the constructor and shared with callers through the public fields. The insert and
 * update adapters bind a Transaction's seven columns in the same order, converting the date
 * through DateConverters and the archived flag to 1 or 0. The delete statement empties the whole
 * table. Tasks and query callables reach the database through the database field of an instance.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltevan.transactionslistlite.tables.Transaction;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TransactionDaoImpl implements TransactionDao {
  /**
   * Every adapter and statement is bound to this database, and the query callables read it
   * directly to open their cursors.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Transaction> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<Transaction> updateAdapter;

  public final SharedSQLiteStatement deleteAdapter;

  public TransactionDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Transaction>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id: an unsaved
        // Transaction with id 0 gets the next key, while id 7 is inserted as 7 and the insert
        // aborts if that key already exists.
        return "INSERT OR ABORT INTO `transactions` (`id`,`account_id`,`amount`,`reference_id`,`notes`,`date`,`archived`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Transaction entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        statement.bindDouble(3, entity.getAmount());
        // Nullable text columns are bound with bindNull instead of passing null to bindString.
        if (entity.getReferenceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getReferenceId());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNotes());
        }
        // A null date becomes a NULL column; otherwise the timestamp value from DateConverters is
        // stored.
        final Long _tmp = DateConverters.dateToTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final int _tmp_1 = entity.isArchived() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
      }
    };
    new AtomicBoolean(false);
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Transaction>(__db) {
      @Override
      protected String createQuery() {
        // The id appears twice. Placeholder 1 sets it and placeholder 8 selects the row, and both
        // are bound from the same getId value.
        return "UPDATE OR ABORT `transactions` SET `id` = ?,`account_id` = ?,`amount` = ?,`reference_id` = ?,`notes` = ?,`date` = ?,`archived` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Transaction entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        statement.bindDouble(3, entity.getAmount());
        if (entity.getReferenceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getReferenceId());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNotes());
        }
        final Long _tmp = DateConverters.dateToTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final int _tmp_1 = entity.isArchived() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        // Binds the WHERE key, so an entity whose id matches no stored row updates nothing.
        statement.bindLong(8, entity.getId());
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        // Has no WHERE clause and no bound arguments, so it removes every row.
        return "DELETE FROM transactions";
      }
    };
  }
}
