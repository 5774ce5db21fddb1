/*
 * Holds the state for one backup run. Each callback in the chain gets the same instance, so it can
 * read what earlier steps loaded. The three repositories are built from one Database instance for
 * the given context, and the fragment supplies the Drive service and the result listeners.
 */
package app.backup;

import android.content.Context;

import com.soltevan.transactionslistlite.Database;
import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;
import com.soltevan.transactionslistlite.tables.Account;
import com.soltevan.transactionslistlite.tables.Business;
import com.soltevan.transactionslistlite.tables.Transaction;

import app.database.task.AccountRepository;
import app.database.task.BusinessRepository;
import app.database.task.TransactionRepository;

/** Shared mutable state passed across the sequential backup callback chain. */
public class BackupSession {
    public final Context context;
    public final BackupRestoreFragment fragment;
    public final TransactionRepository transactionRepo;
    public final AccountRepository accountRepo;
    public final BusinessRepository businessRepo;

    /**
     * Filled in chain order: transactions, then accounts, then business. Each stays null until its
     * load step has run, and BackupStartCallback reads all three.
     */
    public Transaction[] transactions;
    public Account[] accounts;
    public Business business;

    public BackupSession(Context context, BackupRestoreFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        // All three repositories wrap DAOs from the same Database.getInstance(context), and each
        // exposes the executor that the chain submits its tasks to.
        this.transactionRepo = new TransactionRepository(Database.getInstance(context).transactionDao());
        this.accountRepo = new AccountRepository(Database.getInstance(context).accountDao());
        this.businessRepo = new BusinessRepository(Database.getInstance(context).businessDao());
    }
}
