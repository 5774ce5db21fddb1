/*
 * Reads every accounts row into an Account array and posts the array to the callback. Columns are
 * located by name once, then each row becomes an Account built from eight data fields, with the id
 * set afterwards. The cursor and pooled query are released in finally, so a failure skips the
 * callback without leaking them. An empty table posts a zero-length array.
 */
package app.database.task;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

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
    // WHERE 1 is always true, so every row is returned; the 0 is the number of bound arguments.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM accounts WHERE 1", 0);
    accountDao.database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(accountDao.database, query, false, null);
    Account[] accounts;
    try {
      // getColumnIndexOrThrow fails before any row is read if the table lacks one of the nine
      // columns.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int businessNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_name");
      int mobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
      int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
      int websiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "website");
      int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
      int balanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
      int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
      // The array is sized from getCount, and i advances once per moveToNext, so slots 0 to
      // count-1 are filled exactly.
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
        // Archived is stored as an integer: 1 gives true and 0 gives false.
        boolean archived = cursor.getInt(archivedIndex) != 0;
        Account account = new Account(name, businessName, mobile, email, website, notes, balance, archived);
        // The constructor does not take the id, so it is set after construction.
        account.setId(cursor.getInt(idIndex));
        accounts[i] = account;
        i++;
      }
    } finally {
      cursor.close();
      query.release();
    }
    host.postResult(callback, accounts);
  }
}
