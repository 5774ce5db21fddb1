/*
 * Runs any SupportSQLiteQuery and maps every result row, in cursor order, into a list of
 * TransactionWithNames. Unlike the single-row query, every column here is optional. A column
 * absent from the result leaves that field at its default, so a query selecting only id and amount
 * still yields items. An empty result gives an empty list, never null, and the cursor is closed
 * even when mapping throws.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.model.TransactionWithNames;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TransactionListQuery implements Callable<List<TransactionWithNames>> {

    public final SupportSQLiteQuery statement;
    public final TransactionDaoImpl dao;

    public TransactionListQuery(TransactionDaoImpl dao, SupportSQLiteQuery statement) {
        this.statement = statement;
        this.dao = dao;
    }

    @Override
    public List<TransactionWithNames> call() {
        List<TransactionWithNames> _result;
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // getColumnIndex returns -1 for a missing column instead of throwing, and the checks
            // inside the loop depend on that.
            final int nameIndex = CursorUtil.getColumnIndex(_cursor, "name");
            final int businessNameIndex = CursorUtil.getColumnIndex(_cursor, "business_name");
            final int idIndex = CursorUtil.getColumnIndex(_cursor, "id");
            final int accountIdIndex = CursorUtil.getColumnIndex(_cursor, "account_id");
            final int amountIndex = CursorUtil.getColumnIndex(_cursor, "amount");
            final int referenceIdIndex = CursorUtil.getColumnIndex(_cursor, "reference_id");
            final int notesIndex = CursorUtil.getColumnIndex(_cursor, "notes");
            final int dateIndex = CursorUtil.getColumnIndex(_cursor, "date");
            final int archivedIndex = CursorUtil.getColumnIndex(_cursor, "archived");
            // The initial capacity comes from the row count, so the list does not grow while it is
            // filled.
            _result = new ArrayList<TransactionWithNames>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (_cursor.moveToNext()) {
                final TransactionWithNames _item;
                _item = new TransactionWithNames();
                if (nameIndex != -1) {
                    _item.setName(_cursor.getString(nameIndex));
                }
                if (businessNameIndex != -1) {
                    _item.setBusinessName(_cursor.getString(businessNameIndex));
                }
                if (idIndex != -1) {
                    _item.setId(_cursor.getInt(idIndex));
                }
                if (accountIdIndex != -1) {
                    _item.setAccountId(_cursor.getInt(accountIdIndex));
                }
                if (amountIndex != -1) {
                    _item.setAmount(_cursor.getFloat(amountIndex));
                }
                if (referenceIdIndex != -1) {
                    _item.setReferenceId(_cursor.getString(referenceIdIndex));
                }
                if (notesIndex != -1) {
                    _item.setNotes(_cursor.getString(notesIndex));
                }
                if (dateIndex != -1) {
                    // getLong on a NULL is implementation-defined, so a NULL date is checked first
                    // and passed on as null.
                    Long _tmp = _cursor.isNull(dateIndex) ? null : _cursor.getLong(dateIndex);
                    _item.setDate(DateConverters.fromTimestamp(_tmp));
                }
                if (archivedIndex != -1) {
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(archivedIndex);
                    // Any nonzero value marks the item as archived.
                    _item.setArchived(_tmp_1 != 0);
                }
                _result.add(_item);
            }
        } finally {
            _cursor.close();
        }

        return _result;
    }
}
