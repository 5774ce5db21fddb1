/*
 * Reads one row with total_to_pay and total_to_receive into a BalanceSummary, or returns null if
 * the query gives no row. It backs the summary LiveData and may run again on each change to
 * accounts.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.BalanceSummary;

import java.util.concurrent.Callable;

@java.lang.SuppressWarnings("unchecked")
public class AccountSummaryCallable implements Callable {
  public final AccountDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public AccountSummaryCallable(AccountDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    // Returns the statement to Room's pool when this object is collected.
    statement.release();
  }

  @Override
  public Object call() {
    final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      final int _cursorIndexOfTotalToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "total_to_pay");
      final int _cursorIndexOfTotalToReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "total_to_receive");
      final BalanceSummary _result;
      // The summary query's scalar subqueries always produce exactly one row, so this branch is
      // the expected path.
      if(_cursor.moveToFirst()) {
        final float _tmpTotal_to_pay;
        _tmpTotal_to_pay = _cursor.getFloat(_cursorIndexOfTotalToPay);
        final float _tmpTotal_to_receive;
        _tmpTotal_to_receive = _cursor.getFloat(_cursorIndexOfTotalToReceive);
        _result = new BalanceSummary(_tmpTotal_to_pay,_tmpTotal_to_receive);
      }  else  {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
