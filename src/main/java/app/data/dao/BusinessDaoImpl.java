package app.data.dao;

import c.v.m_2;

import com.soltevan.transactionslistlite.tables.Business;

import java.util.concurrent.atomic.AtomicBoolean;

@java.lang.SuppressWarnings("unchecked")
public final class BusinessDaoImpl extends BusinessDao {
  public final c.v.h_2 database;

  public final c.v.c_2<Business> insertionAdapter;

  public final c.v.b_2<Business> updateAdapter;

  public final m_2 deleteAllStatement;

  public BusinessDaoImpl(c.v.h_2 database) {
    this.database = database;
    this.insertionAdapter = new c.v.c_2<com.soltevan.transactionslistlite.tables.Business>(database) {
      @Override
      public String c() {
        // With OR IGNORE, a business whose key already exists is skipped without error, unlike the
        // OR ABORT update. nullif maps an id of 0 to NULL.
        return "INSERT OR IGNORE INTO `business` (`id`,`name`,`owner_name`,`email`,`mobile`,`logo_uri`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void e(c.x.a.f.f_2 stmt, Business value) {
        stmt.d.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.d.bindNull(2);
        } else {
          stmt.d.bindString(2, value.getName());
        }
        if (value.getOwnerName() == null) {
          stmt.d.bindNull(3);
        } else {
          stmt.d.bindString(3, value.getOwnerName());
        }
        if (value.getEmail() == null) {
          stmt.d.bindNull(4);
        } else {
          stmt.d.bindString(4, value.getEmail());
        }
        if (value.getMobile() == null) {
          stmt.d.bindNull(5);
        } else {
          stmt.d.bindString(5, value.getMobile());
        }
        if (value.getLogoUri() == null) {
          stmt.d.bindNull(6);
        } else {
          stmt.d.bindString(6, value.getLogoUri());
        }
      }
    };
    new AtomicBoolean(false);
    this.updateAdapter = new c.v.b_2<com.soltevan.transactionslistlite.tables.Business>(database) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `business` SET `id` = ?,`name` = ?,`owner_name` = ?,`email` = ?,`mobile` = ?,`logo_uri` = ? WHERE `id` = ?";
      }

      @Override
      public void e(c.x.a.f.f_2 stmt, Business value) {
        stmt.d.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.d.bindNull(2);
        } else {
          stmt.d.bindString(2, value.getName());
        }
        if (value.getOwnerName() == null) {
          stmt.d.bindNull(3);
        } else {
          stmt.d.bindString(3, value.getOwnerName());
        }
        if (value.getEmail() == null) {
          stmt.d.bindNull(4);
        } else {
          stmt.d.bindString(4, value.getEmail());
        }
        if (value.getMobile() == null) {
          stmt.d.bindNull(5);
        } else {
          stmt.d.bindString(5, value.getMobile());
        }
        if (value.getLogoUri() == null) {
          stmt.d.bindNull(6);
        } else {
          stmt.d.bindString(6, value.getLogoUri());
        }
        // Parameter 7 is the WHERE key. It comes from the same getId() as parameter 1, so an
        // update never changes the id.
        stmt.d.bindLong(7, value.getId());
      }
    };
    this.deleteAllStatement = new m_2(database) {
      @Override
      public String c() {
        // There is no WHERE clause, so this removes every business row.
        String _query = "DELETE FROM business";
        return _query;
      }
    };
  }

  /**
   * The insert runs between c() and f(). j() is reached only when the insert returns, while f()
   * runs in finally even if it throws.
   */
  @Override
  public long insert(final Business business) {
    this.database.b();
    this.database.c();
    try {
      long _result = this.insertionAdapter.f(business);
      this.database.j();
      return _result;
    } finally {
      this.database.f();
    }
  }
}
