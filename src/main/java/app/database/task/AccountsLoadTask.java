package app.database.task;

import android.database.Cursor;

import c.t.v.f_2;
import c.v.j_2;
import c.v.p.b_2;

import com.soltevan.transactionslistlite.tables.Account;

import app.auth.Callback;
import app.data.dao.AccountDaoImpl;

import java.util.Objects;

public final class AccountsLoadTask implements Runnable {
  public final AccountRepository host;

  public final Callback callback;

  public AccountsLoadTask(AccountRepository host, Callback callback) {
    this.host = host;
    this.callback = callback;
  }

  @Override
  public final void run() {
    AccountDaoImpl accountDao = (AccountDaoImpl) host.dao;
    Objects.requireNonNull(accountDao);
    // WHERE 1 matches every row; the query has no bind arguments.
    j_2 query = j_2.P("SELECT * FROM accounts WHERE 1", 0);
    accountDao.database.b();
    Cursor cursor = b_2.a(accountDao.database, query, false, null);
    Account[] accounts;
    try {
      int idIndex = f_2.f(cursor, "id");
      int nameIndex = f_2.f(cursor, "name");
      int businessNameIndex = f_2.f(cursor, "business_name");
      int mobileIndex = f_2.f(cursor, "mobile");
      int emailIndex = f_2.f(cursor, "email");
      int websiteIndex = f_2.f(cursor, "website");
      int notesIndex = f_2.f(cursor, "notes");
      int balanceIndex = f_2.f(cursor, "balance");
      int archivedIndex = f_2.f(cursor, "archived");
      // Sized from the row count and filled in cursor order; an empty table gives an empty array,
      // not null.
      accounts = new Account[cursor.getCount()];
      int i = 0;
      while (cursor.moveToNext()) {
        String name = cursor.getString(nameIndex);
        String businessName = cursor.getString(businessNameIndex);
        String mobile = cursor.getString(mobileIndex);
        String email = cursor.getString(emailIndex);
        String website = cursor.getString(websiteIndex);
        String notes = cursor.getString(notesIndex);
        float balance = cursor.getFloat(balanceIndex);
        // Nonzero means archived.
        boolean archived = cursor.getInt(archivedIndex) != 0;
        Account account = new Account(name, businessName, mobile, email, website, notes, balance, archived);
        // The constructor takes no id, so it is set from the row afterwards.
        account.setId(cursor.getInt(idIndex));
        accounts[i] = account;
        i++;
      }
    } finally {
      // The cursor is closed even if a read throws.
      cursor.close();
      query.R();
    }
    host.postResult(callback, accounts);
  }
}
