/*
 * Maps the first row of a business query to a Business, or returns null when nothing matches. The
 * query must select id, name, owner_name, email, mobile and logo_uri, or the index lookup throws.
 * It runs on each invalidation of the business table, reusing the same prepared statement.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.soltevan.transactionslistlite.tables.Business;

import java.util.concurrent.Callable;

@java.lang.SuppressWarnings("unchecked")
public class BusinessCallable implements Callable {
  public final BusinessDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public BusinessCallable(BusinessDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    // Returns the shared statement to Room's pool when this object is collected.
    statement.release();
  }

  @Override
  public Object call() {
    final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfLogoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_uri");
      final Business _result;
      // Only the first row is read; with the view model's id='1' filter, at most one row matches,
      // and none when no row has id 1.
      if(_cursor.moveToFirst()) {
        final java.lang.String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final java.lang.String _tmpOwnerName;
        _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        final java.lang.String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final java.lang.String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        final java.lang.String _tmpLogoUri;
        _tmpLogoUri = _cursor.getString(_cursorIndexOfLogoUri);
        // The id is not a constructor argument, so it is set after the object is built.
        _result = new Business(_tmpName,_tmpOwnerName,_tmpEmail,_tmpMobile,_tmpLogoUri);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      }  else  {
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally so the cursor is released on every exit path.
      _cursor.close();
    }
  }
}
