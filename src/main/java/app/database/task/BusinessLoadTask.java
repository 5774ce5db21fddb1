/*
 * Loads the business row whose id is 1 and posts it to the callback, or posts null when no such
 * row exists. Column indexes are looked up before reading, so a table without one of the six
 * columns throws even when it is empty. The cursor and pooled query are released in finally, so a
 * failure skips the callback without leaking them.
 */
package app.database.task;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.soltevan.transactionslistlite.tables.Business;

import app.auth.Callback;
import app.data.dao.BusinessDaoImpl;

import java.util.Objects;

public final class BusinessLoadTask implements Runnable {
  public final BusinessRepository host;

  public final Callback callback;

  public BusinessLoadTask(BusinessRepository host, Callback callback) {
    this.host = host;
    this.callback = callback;
  }

  @Override
  public final void run() {
    BusinessDaoImpl businessDao = (BusinessDaoImpl) host.dao;
    Objects.requireNonNull(businessDao);
    // The id is written into the SQL itself, so zero bound arguments are declared.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM business WHERE id='1'", 0);
    businessDao.database.assertNotSuspendingTransaction();
    Business business = null;
    Cursor cursor = DBUtil.query(businessDao.database, query, false, null);
    try {
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int ownerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner_name");
      int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
      int mobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
      int logoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_uri");
      // moveToFirst reads at most one row; when there is none, business stays null and null is
      // posted.
      if (cursor.moveToFirst()) {
        String name = cursor.getString(nameIndex);
        String ownerName = cursor.getString(ownerNameIndex);
        String email = cursor.getString(emailIndex);
        String mobile = cursor.getString(mobileIndex);
        String logoUri = cursor.getString(logoUriIndex);
        business = new Business(name, ownerName, email, mobile, logoUri);
        // The constructor does not take the id, so it is set separately.
        business.setId(cursor.getInt(idIndex));
      }
    } finally {
      cursor.close();
      query.release();
    }
    host.postResult(callback, business);
  }
}
