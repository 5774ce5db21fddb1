/*
 * Holds the state for one restore run. Each step gets the same instance and reads the parsed
 * backup from it. Order: transactions saved, accounts cleared then inserted, business deleted then
 * inserted, then completion.
 */
package app.backup;

import android.content.Context;

import com.soltevan.transactionslistlite.Database;
import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;

import app.database.task.AccountRepository;
import app.database.task.BusinessRepository;
import app.database.task.TransactionRepository;

/** Shared state across the sequential restore callback chain. */
public class RestoreSession {
    public final Context context;
    public final BackupRestoreFragment fragment;
    public final TransactionRepository transactionRepo;
    public final AccountRepository accountRepo;
    public final BusinessRepository businessRepo;

    /**
     * Not assigned in the constructor. Every step reads transactions, accounts or business from
     * it, so it must be set before the first step runs.
     */
    public BackupData backupData;

    public RestoreSession(Context context, BackupRestoreFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        // All three repositories wrap DAOs from the same Database.getInstance(context), each with
        // the executor its step submits to.
        this.transactionRepo = new TransactionRepository(Database.getInstance(context).transactionDao());
        this.accountRepo = new AccountRepository(Database.getInstance(context).accountDao());
        this.businessRepo = new BusinessRepository(Database.getInstance(context).businessDao());
    }
}
