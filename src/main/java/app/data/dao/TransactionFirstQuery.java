/*
 * Runs one caller-supplied query against the DAO's database and maps only its first row into a
 * TransactionWithNames, returning null when there are no rows. The query must produce all nine
 * named columns, including name and business_name; otherwise the column lookups throw before any
 * row is read. The cursor is closed in every case, while the statement is released only when the
 * object is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.TransactionWithNames;

import java.util.concurrent.Callable;

public class TransactionFirstQuery implements Callable<TransactionWithNames> {

    public final RoomSQLiteQuery statement;
    public final TransactionDaoImpl dao;

    public TransactionFirstQuery(TransactionDaoImpl dao, RoomSQLiteQuery statement) {
        this.statement = statement;
        this.dao = dao;
    }

    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public TransactionWithNames call() {
        TransactionWithNames _result = null;
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);

        try {
            // Indexes are resolved before the cursor moves, so a missing column throws
            // IllegalArgumentException even for an empty result.
            final int _cursorIndexOfColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfColumn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfColumn_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfColumn_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_id");
            final int _cursorIndexOfColumn_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfColumn_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfColumn_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
            final int _cursorIndexOfColumn_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfColumn_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
            // Only the first row is read and any further rows are ignored; with no rows, _result
            // stays null.
            if (_cursor.moveToFirst()) {
                _result = new TransactionWithNames();
                _result.setId(_cursor.getInt(_cursorIndexOfColumn));
                _result.setAccountId(_cursor.getInt(_cursorIndexOfColumn_1));
                // Amount is read with getFloat, so the stored value comes back at float precision.
                _result.setAmount(_cursor.getFloat(_cursorIndexOfColumn_2));
                _result.setReferenceId(_cursor.getString(_cursorIndexOfColumn_3));
                _result.setNotes(_cursor.getString(_cursorIndexOfColumn_4));
                Long _tmp;
                // A NULL date column stays null before conversion instead of being read as 0.
                if (_cursor.isNull(_cursorIndexOfColumn_5)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfColumn_5);
                }
                _result.setDate(DateConverters.fromTimestamp(_tmp));
                int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfColumn_6);
                // Any nonzero integer counts as archived: 1 gives true and 0 gives false.
                _result.setArchived(_tmp_1 != 0);
                _result.setName(_cursor.getString(_cursorIndexOfColumn_7));
                _result.setBusinessName(_cursor.getString(_cursorIndexOfColumn_8));
            }
        } finally {
            _cursor.close();
        }

        return _result;
    }
}
