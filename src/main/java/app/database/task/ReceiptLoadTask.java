/*
 * Reads one non-archived transaction by id, joined with its non-archived account and the business
 * row, into a Receipt. It binds the id, maps every column by name, and closes the cursor and
 * releases the query in a finally block. After that it posts the Receipt through the repository to
 * the callback, or null when no row matches.
 */
package app.database.task;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.auth.Callback;
import app.data.dao.DateConverters;
import app.data.dao.TransactionDaoImpl;

import com.soltevan.transactionslistlite.objects.Receipt;

public final class ReceiptLoadTask implements Runnable
{
    public final TransactionRepository loader;
    public final Callback callback;
    public final int transactionId;

    public ReceiptLoadTask(TransactionRepository loader, Callback callback, int transactionId)
    {
        this.loader = loader;
        this.callback = callback;
        this.transactionId = transactionId;
    }

    @Override
    public final void run()
    {
        TransactionDaoImpl dao = (TransactionDaoImpl) loader.dao;

        // Loads one transaction together with its account and the business details
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT t.*, a.name, a.business_name, a.email, a.mobile, b.logo_uri `logo`, b.name `company_name`, b.email `company_email`, b.mobile `company_mobile` FROM transactions t LEFT JOIN accounts a ON a.id=t.account_id AND a.archived='0' LEFT JOIN business b ON 1 WHERE t.id=? AND t.archived='0'",
                1);
        // Room argument indexes start at 1, matching the single placeholder declared as the second
        // argument to acquire.
        query.bindLong(1, transactionId);
        dao.database.assertNotSuspendingTransaction();

        // false skips copying the cursor into memory, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);

        final Receipt receipt;

        try
        {
            // getColumnIndexOrThrow throws when a name is absent, so renaming any alias in the
            // SELECT, such as logo or company_name, breaks the mapping before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int accountIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "account_id");
            int amountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int referenceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reference_id");
            int notesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int archivedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int businessNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "business_name");
            int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int mobileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
            int logoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
            int companyNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "company_name");
            int companyEmailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "company_email");
            int companyMobileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "company_mobile");

            // Only the first row is read; the business join with ON 1 repeats the transaction once
            // per business row, so any further rows are ignored.
            if(cursor.moveToFirst())
            {
                receipt = new Receipt();
                receipt.setId(cursor.getInt(idColumn));
                // account_id comes from the transaction row, so it is set even when the account
                // join finds nothing and name, email and mobile read as null.
                receipt.setAccountId(cursor.getInt(accountIdColumn));
                receipt.setAmount(cursor.getFloat(amountColumn));
                receipt.setReferenceId(cursor.getString(referenceIdColumn));
                receipt.setNotes(cursor.getString(notesColumn));
                // isNull is checked first because getLong returns 0 for NULL; this way a missing
                // date stays null instead of becoming epoch zero.
                receipt.setDate(DateConverters.fromTimestamp(cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn))));
                // Any nonzero value becomes true, though the WHERE clause only admits rows whose
                // archived value is '0'.
                receipt.setArchived(cursor.getInt(archivedColumn) != 0);
                receipt.setName(cursor.getString(nameColumn));
                receipt.setBusinessName(cursor.getString(businessNameColumn));
                receipt.setEmail(cursor.getString(emailColumn));
                receipt.setMobile(cursor.getString(mobileColumn));
                receipt.setCompanyLogo(cursor.getString(logoColumn));
                receipt.setCompanyName(cursor.getString(companyNameColumn));
                receipt.setCompanyEmail(cursor.getString(companyEmailColumn));
                receipt.setCompanyMobile(cursor.getString(companyMobileColumn));
            }
            else
                receipt = null;
        }
        finally
        {
            cursor.close();
            query.release();
        }

        // Runs only after the finally block, so the cursor is already closed; an exception while
        // mapping skips the post entirely.
        loader.postResult(callback, receipt);
    }
}
