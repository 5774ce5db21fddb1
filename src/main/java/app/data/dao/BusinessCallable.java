package app.data.dao;

import android.database.Cursor;

import com.soltevan.transactionslistlite.tables.Business;

import java.util.concurrent.Callable;

@java.lang.SuppressWarnings("unchecked")
public class BusinessCallable implements Callable {
  public final BusinessDaoImpl dao;

  public final c.v.j_2 statement;

  public BusinessCallable(BusinessDaoImpl dao, c.v.j_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    statement.R();
  }

  @Override
  public Object call() {
    final Cursor _cursor = c.v.p.b_2.a(dao.database, statement, false, null);
    try {
      final int _cursorIndexOfId = c.t.v.f_2.f(_cursor, "id");
      final int _cursorIndexOfName = c.t.v.f_2.f(_cursor, "name");
      final int _cursorIndexOfOwnerName = c.t.v.f_2.f(_cursor, "owner_name");
      final int _cursorIndexOfEmail = c.t.v.f_2.f(_cursor, "email");
      final int _cursorIndexOfMobile = c.t.v.f_2.f(_cursor, "mobile");
      final int _cursorIndexOfLogoUri = c.t.v.f_2.f(_cursor, "logo_uri");
      final Business _result;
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
        _result = new Business(_tmpName,_tmpOwnerName,_tmpEmail,_tmpMobile,_tmpLogoUri);
        // The id is not a constructor argument, so it is set afterward.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      }  else  {
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally, on both the found path and the null path.
      _cursor.close();
    }
  }
}
