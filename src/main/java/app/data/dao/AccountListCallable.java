package app.data.dao;

import android.database.Cursor;

import com.soltevan.transactionslistlite.tables.Account;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@java.lang.SuppressWarnings("unchecked")
public class AccountListCallable implements Callable {
  public final AccountDaoImpl dao;

  public final c.v.j_2 statement;

  public AccountListCallable(AccountDaoImpl dao, c.v.j_2 statement) {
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
      // Column positions are resolved by name once, before the row loop.
      final int _cursorIndexOfId = c.t.v.f_2.f(_cursor, "id");
      final int _cursorIndexOfName = c.t.v.f_2.f(_cursor, "name");
      final int _cursorIndexOfBusinessName = c.t.v.f_2.f(_cursor, "business_name");
      final int _cursorIndexOfMobile = c.t.v.f_2.f(_cursor, "mobile");
      final int _cursorIndexOfEmail = c.t.v.f_2.f(_cursor, "email");
      final int _cursorIndexOfWebsite = c.t.v.f_2.f(_cursor, "website");
      final int _cursorIndexOfNotes = c.t.v.f_2.f(_cursor, "notes");
      final int _cursorIndexOfOpeningBalance = c.t.v.f_2.f(_cursor, "balance");
      final int _cursorIndexOfArchived = c.t.v.f_2.f(_cursor, "archived");
      // The list's capacity is taken from the row count.
      final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Account _item;
        final java.lang.String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final java.lang.String _tmpBusinessName;
        _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        final java.lang.String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        final java.lang.String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final java.lang.String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final java.lang.String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        final float _tmpOpeningBalance;
        _tmpOpeningBalance = _cursor.getFloat(_cursorIndexOfOpeningBalance);
        final boolean _tmpArchived;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArchived);
        _tmpArchived = _tmp != 0;
        _item = new Account(_tmpName,_tmpBusinessName,_tmpMobile,_tmpEmail,_tmpWebsite,_tmpNotes,_tmpOpeningBalance,_tmpArchived);
        // The constructor takes no id, so the id is set after construction.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is released even if a row fails to map.
      _cursor.close();
    }
  }
}
