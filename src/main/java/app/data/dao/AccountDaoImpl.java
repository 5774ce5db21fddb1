package app.data.dao;

import c.v.m_2;

import com.soltevan.transactionslistlite.tables.Account;

@java.lang.SuppressWarnings("unchecked")
public final class AccountDaoImpl implements AccountDao {
  public final c.v.h_2 database;

  public final c.v.c_2<Account> insertionAdapter;

  public final c.v.b_2<Account> deleteAdapter;

  public final c.v.b_2<Account> updateAdapter;

  public final m_2 deleteTransactionsStatement;

  public final m_2 deleteAllStatement;

  public AccountDaoImpl(c.v.h_2 database) {
    this.database = database;
    this.insertionAdapter = new c.v.c_2<com.soltevan.transactionslistlite.tables.Account>(database) {
      @Override
      public String c() {
        // nullif turns an id of 0 into NULL, so an unsaved account does not insert a literal 0 id.
        // OR ABORT makes a key conflict fail instead of being skipped.
        return "INSERT OR ABORT INTO `accounts` (`id`,`name`,`business_name`,`mobile`,`email`,`website`,`notes`,`balance`,`archived`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(c.x.a.f.f_2 stmt, Account value) {
        stmt.d.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.d.bindNull(2);
        } else {
          stmt.d.bindString(2, value.getName());
        }
        if (value.getBusinessName() == null) {
          stmt.d.bindNull(3);
        } else {
          stmt.d.bindString(3, value.getBusinessName());
        }
        if (value.getMobile() == null) {
          stmt.d.bindNull(4);
        } else {
          stmt.d.bindString(4, value.getMobile());
        }
        if (value.getEmail() == null) {
          stmt.d.bindNull(5);
        } else {
          stmt.d.bindString(5, value.getEmail());
        }
        if (value.getWebsite() == null) {
          stmt.d.bindNull(6);
        } else {
          stmt.d.bindString(6, value.getWebsite());
        }
        if (value.getNotes() == null) {
          stmt.d.bindNull(7);
        } else {
          stmt.d.bindString(7, value.getNotes());
        }
        // The balance column holds getOpeningBalance(), and the read callables map it back into
        // the same field.
        stmt.d.bindDouble(8, value.getOpeningBalance());
        final int _tmp;
        // archived is stored as 1 or 0, and readers treat any non-zero value as true.
        _tmp = value.isArchived() ? 1 : 0;
        stmt.d.bindLong(9, _tmp);
      }
    };
    this.deleteAdapter = new c.v.b_2<com.soltevan.transactionslistlite.tables.Account>(database) {
      @Override
      public String c() {
        return "DELETE FROM `accounts` WHERE `id` = ?";
      }

      @Override
      public void e(c.x.a.f.f_2 stmt, Account value) {
        stmt.d.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new c.v.b_2<com.soltevan.transactionslistlite.tables.Account>(database) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `accounts` SET `id` = ?,`name` = ?,`business_name` = ?,`mobile` = ?,`email` = ?,`website` = ?,`notes` = ?,`balance` = ?,`archived` = ? WHERE `id` = ?";
      }

      @Override
      public void e(c.x.a.f.f_2 stmt, Account value) {
        stmt.d.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.d.bindNull(2);
        } else {
          stmt.d.bindString(2, value.getName());
        }
        if (value.getBusinessName() == null) {
          stmt.d.bindNull(3);
        } else {
          stmt.d.bindString(3, value.getBusinessName());
        }
        if (value.getMobile() == null) {
          stmt.d.bindNull(4);
        } else {
          stmt.d.bindString(4, value.getMobile());
        }
        if (value.getEmail() == null) {
          stmt.d.bindNull(5);
        } else {
          stmt.d.bindString(5, value.getEmail());
        }
        if (value.getWebsite() == null) {
          stmt.d.bindNull(6);
        } else {
          stmt.d.bindString(6, value.getWebsite());
        }
        if (value.getNotes() == null) {
          stmt.d.bindNull(7);
        } else {
          stmt.d.bindString(7, value.getNotes());
        }
        stmt.d.bindDouble(8, value.getOpeningBalance());
        final int _tmp;
        _tmp = value.isArchived() ? 1 : 0;
        stmt.d.bindLong(9, _tmp);
        // Parameter 10 is the WHERE key. Parameter 1 also comes from getId(), so an update never
        // changes the id.
        stmt.d.bindLong(10, value.getId());
      }
    };
    this.deleteTransactionsStatement = new m_2(database) {
      @Override
      public String c() {
        // Removes every transaction of one account id; the accounts table itself is not touched.
        String _query = "DELETE FROM transactions WHERE account_id=?";
        return _query;
      }
    };
    this.deleteAllStatement = new m_2(database) {
      @Override
      public String c() {
        // There is no WHERE clause, so this empties the whole accounts table.
        String _query = "DELETE FROM accounts";
        return _query;
      }
    };
  }
}
