package app.data.dao;

import c.v.b_2;
import c.v.c_2;
import c.v.h_2;
import c.v.m_2;
import c.x.a.f.f_2;

import com.soltevan.transactionslistlite.tables.Transaction;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the SQL for writing rows of the transactions table: insert, update by id, and delete-all.
 */
public final class TransactionDaoImpl implements TransactionDao {
  public final h_2 database;

  public final c_2<Transaction> insertionAdapter;

  public final b_2<Transaction> updateAdapter;

  public final m_2 deleteAdapter;

  public TransactionDaoImpl(final h_2 __db) {
    this.database = __db;
    this.insertionAdapter = new c_2<Transaction>(__db) {
      @Override
      public String c() {
        // nullif turns an id of 0 into NULL, so an entity whose id was never set does not write 0
        // as its key; OR ABORT makes a conflicting row fail the insert.
        return "INSERT OR ABORT INTO `transactions` (`id`,`account_id`,`amount`,`reference_id`,`notes`,`date`,`archived`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 statement, final Transaction entity) {
        // Bind positions follow the column list in the SQL above; reordering either side shifts
        // every value after it.
        statement.d.bindLong(1, entity.getId());
        statement.d.bindLong(2, entity.getAccountId());
        statement.d.bindDouble(3, entity.getAmount());
        if (entity.getReferenceId() == null) {
          statement.d.bindNull(4);
        } else {
          statement.d.bindString(4, entity.getReferenceId());
        }
        if (entity.getNotes() == null) {
          statement.d.bindNull(5);
        } else {
          statement.d.bindString(5, entity.getNotes());
        }
        // A null date result is stored as SQL NULL rather than a number.
        final Long _tmp = e.f.a.c.a.J(entity.getDate());
        if (_tmp == null) {
          statement.d.bindNull(6);
        } else {
          statement.d.bindLong(6, _tmp);
        }
        // archived is stored as 1 or 0.
        final int _tmp_1 = entity.isArchived() ? 1 : 0;
        statement.d.bindLong(7, _tmp_1);
      }
    };
    new AtomicBoolean(false);
    this.updateAdapter = new b_2<Transaction>(__db) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `transactions` SET `id` = ?,`account_id` = ?,`amount` = ?,`reference_id` = ?,`notes` = ?,`date` = ?,`archived` = ? WHERE `id` = ?";
      }

      @Override
      public void e(final f_2 statement, final Transaction entity) {
        statement.d.bindLong(1, entity.getId());
        statement.d.bindLong(2, entity.getAccountId());
        statement.d.bindDouble(3, entity.getAmount());
        if (entity.getReferenceId() == null) {
          statement.d.bindNull(4);
        } else {
          statement.d.bindString(4, entity.getReferenceId());
        }
        if (entity.getNotes() == null) {
          statement.d.bindNull(5);
        } else {
          statement.d.bindString(5, entity.getNotes());
        }
        final Long _tmp = e.f.a.c.a.J(entity.getDate());
        if (_tmp == null) {
          statement.d.bindNull(6);
        } else {
          statement.d.bindLong(6, _tmp);
        }
        final int _tmp_1 = entity.isArchived() ? 1 : 0;
        statement.d.bindLong(7, _tmp_1);
        // Slot 8 feeds the WHERE clause, so the row rewritten is the one whose id the entity
        // already carries.
        statement.d.bindLong(8, entity.getId());
      }
    };
    this.deleteAdapter = new m_2(__db) {
      @Override
      public String c() {
        // No WHERE clause: this removes every row in the table.
        return "DELETE FROM transactions";
      }
    };
  }
}
