/*
 * Reads one account row, together with its credit and debit totals, into an Account.AccountStat.
 * Besides the nine account columns, the query must select total_credit and total_debit, or the
 * index lookups throw. Only the first row is used, and an empty result yields null. Like the list
 * reader, it keeps its prepared statement for repeated runs and returns it to the pool on
 * finalization.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.soltevan.transactionslistlite.tables.Account;

import java.util.concurrent.Callable;

@java.lang.SuppressWarnings("unchecked")
public class AccountStatCallable implements Callable {
  public final AccountDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public AccountStatCallable(AccountDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    // Hands the acquired statement back to Room's pool when this object is collected.
    statement.release();
  }

  @Override
  public Object call() {
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      // The query itself must produce these two names, since the accounts insert writes no such
      // columns.
      final int _cursorIndexOfTotalCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "total_credit");
      final int _cursorIndexOfTotalDebit = CursorUtil.getColumnIndexOrThrow(_cursor, "total_debit");
      final Account.AccountStat _result;
      // moveToFirst is false for an empty result, which is how a missing account becomes a null
      // result; any extra rows are ignored.
      if(_cursor.moveToFirst()) {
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
        // Built from the same eight constructor values as Account; the id and both totals are set
        // afterwards.
        _result = new Account.AccountStat(_tmpName,_tmpBusinessName,_tmpMobile,_tmpEmail,_tmpWebsite,_tmpNotes,_tmpOpeningBalance,_tmpArchived);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        _result.setTotalCredit(_cursor.getFloat(_cursorIndexOfTotalCredit));
        _result.setTotalDebit(_cursor.getFloat(_cursorIndexOfTotalDebit));
      }  else  {
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally so the cursor is freed on both normal return and exceptions.
      _cursor.close();
    }
  }
}
