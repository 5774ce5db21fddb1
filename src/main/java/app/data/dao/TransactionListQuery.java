package app.data.dao;

import android.database.Cursor;

import c.t.v.f_2;
import c.v.p.b_2;
import c.x.a.e_2;

import app.model.TransactionWithNames;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of its query to a TransactionWithNames, in cursor order.
 */
public class TransactionListQuery implements Callable<List<TransactionWithNames>> {

    public final e_2 statement;
    public final TransactionDaoImpl dao;

    public TransactionListQuery(TransactionDaoImpl dao, e_2 statement) {
        this.statement = statement;
        this.dao = dao;
    }

    @Override
    public List<TransactionWithNames> call() {
        List<TransactionWithNames> _result;
        final Cursor _cursor = b_2.a(dao.database, statement, false, null);
        try {
            final int nameIndex = f_2.e(_cursor, "name");
            final int businessNameIndex = f_2.e(_cursor, "business_name");
            final int idIndex = f_2.e(_cursor, "id");
            final int accountIdIndex = f_2.e(_cursor, "account_id");
            final int amountIndex = f_2.e(_cursor, "amount");
            final int referenceIdIndex = f_2.e(_cursor, "reference_id");
            final int notesIndex = f_2.e(_cursor, "notes");
            final int dateIndex = f_2.e(_cursor, "date");
            final int archivedIndex = f_2.e(_cursor, "archived");
            // Sized to the row count; an empty result yields an empty list, never null.
            _result = new ArrayList<TransactionWithNames>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TransactionWithNames _item;
                _item = new TransactionWithNames();
                // An index of -1 means the column is not in this result, so the field keeps its
                // default instead of failing.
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
                    // NULL is checked first so the date stays null rather than reading as 0.
                    Long _tmp = _cursor.isNull(dateIndex) ? null : _cursor.getLong(dateIndex);
                    _item.setDate(e.f.a.c.a.I(_tmp));
                }
                if (archivedIndex != -1) {
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(archivedIndex);
                    // Nonzero means archived.
                    _item.setArchived(_tmp_1 != 0);
                }
                _result.add(_item);
            }
        } finally {
            // Closed in finally so a failing row does not leave the cursor open.
            _cursor.close();
        }

        return _result;
    }
}
