/*
 * Holds Room's prepared write statements for the accounts table, together with the database they
 * run against, and has no query methods of its own. Each adapter turns an Account into bound
 * parameters. The insert and update adapters bind all nine columns in the same order, while the
 * delete adapter binds only the id. The two shared statements delete one account's transactions
 * and empty the accounts table. The read-side Callables and the view models reach the database
 * through the public database field.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltevan.transactionslistlite.tables.Account;

@java.lang.SuppressWarnings("unchecked")
public final class AccountDaoImpl implements AccountDao {
  /**
   * Public so that Callables and view models can run queries and build invalidation-tracked
   * LiveData on this same database.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Account> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<Account> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<Account> updateAdapter;

  public final SharedSQLiteStatement deleteTransactionsStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public AccountDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<com.soltevan.transactionslistlite.tables.Account>(database) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an unsaved Account whose id is 0 with a NULL id rather than 0, while
        // an id of 7 is inserted as 7. OR ABORT makes a constraint clash fail the statement.
        return "INSERT OR ABORT INTO `accounts` (`id`,`name`,`business_name`,`mobile`,`email`,`website`,`notes`,`balance`,`archived`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Account value) {
        // Parameter indexes are 1-based and follow the column list in the query above.
        stmt.bindLong(1, value.getId());
        // Absent text fields are bound explicitly as SQL NULL instead of being passed to
        // bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBusinessName());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobile());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWebsite());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotes());
        }
        // The opening balance is written to the balance column as a double.
        stmt.bindDouble(8, value.getOpeningBalance());
        final int _tmp;
        // SQLite has no boolean type, so archived is stored as 1 or 0; the readers treat any
        // non-zero value as true.
        _tmp = value.isArchived() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<com.soltevan.transactionslistlite.tables.Account>(database) {
      @Override
      protected String createQuery() {
        // Only the primary key is bound, so the Account's other fields play no part in choosing
        // the row to delete.
        return "DELETE FROM `accounts` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Account value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<com.soltevan.transactionslistlite.tables.Account>(database) {
      @Override
      protected String createQuery() {
        // Rewrites every column, including id, from the entity and matches the row by that same
        // id, which is bound again as parameter 10.
        return "UPDATE OR ABORT `accounts` SET `id` = ?,`name` = ?,`business_name` = ?,`mobile` = ?,`email` = ?,`website` = ?,`notes` = ?,`balance` = ?,`archived` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Account value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBusinessName());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobile());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWebsite());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotes());
        }
        stmt.bindDouble(8, value.getOpeningBalance());
        final int _tmp;
        _tmp = value.isArchived() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // Parameter 10 is the WHERE id; because it equals the id bound at 1, the row keeps its
        // key.
        stmt.bindLong(10, value.getId());
      }
    };
    this.deleteTransactionsStatement = new SharedSQLiteStatement(database) {
      @Override
      protected String createQuery() {
        // Its single parameter is the account id; every transaction row with that account_id
        // matches.
        String _query = "DELETE FROM transactions WHERE account_id=?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      protected String createQuery() {
        // With no WHERE clause, this empties the whole accounts table.
        String _query = "DELETE FROM accounts";
        return _query;
      }
    };
  }
}
