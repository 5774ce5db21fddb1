/*
 * Provides data access for the business table through prepared insert, update and delete-all
 * statements bound to one database, plus a transactional insert. The insert adapter binds six
 * columns by position and turns an id of 0 into NULL. insert wraps the adapter call in a
 * transaction and returns the new row id. Reads go through BusinessCallable, which uses the public
 * database field.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltevan.transactionslistlite.tables.Business;

import java.util.concurrent.atomic.AtomicBoolean;

@java.lang.SuppressWarnings("unchecked")
public final class BusinessDaoImpl extends BusinessDao {
  /**
   * Public so that BusinessCallable and BusinessViewModel can query and observe this database.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Business> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<Business> updateAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public BusinessDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<com.soltevan.transactionslistlite.tables.Business>(database) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a row that would clash with an existing key instead of failing.
        // nullif(?, 0) stores an unsaved id of 0 as NULL.
        return "INSERT OR IGNORE INTO `business` (`id`,`name`,`owner_name`,`email`,`mobile`,`logo_uri`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Business value) {
        // Bound in the same order as the column list; absent text becomes SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwnerName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobile());
        }
        if (value.getLogoUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogoUri());
        }
      }
    };
    new AtomicBoolean(false);
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<com.soltevan.transactionslistlite.tables.Business>(database) {
      @Override
      protected String createQuery() {
        // Every column, including id, is rewritten; OR ABORT fails the statement on a constraint
        // clash.
        return "UPDATE OR ABORT `business` SET `id` = ?,`name` = ?,`owner_name` = ?,`email` = ?,`mobile` = ?,`logo_uri` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Business value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwnerName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobile());
        }
        if (value.getLogoUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogoUri());
        }
        // The id is bound again as the WHERE parameter, so the row keeps its key.
        stmt.bindLong(7, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      protected String createQuery() {
        // Clears the whole business table.
        String _query = "DELETE FROM business";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Business business) {
    // Room rejects this blocking call when it is made from inside a suspending transaction on this
    // thread.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // insertAndReturnId yields the new row id; when OR IGNORE skips the row, SQLite on Android
      // reports -1.
      long _result = this.insertionAdapter.insertAndReturnId(business);
      // Marks success before endTransaction; without it, the insert is rolled back.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, committing if the transaction was marked successful and rolling back
      // otherwise, including when the insert throws.
      this.database.endTransaction();
    }
  }
}
