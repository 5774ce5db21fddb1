package app.ui;

import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;
import com.soltevan.transactionslistlite.tables.Transaction;

import java.util.ArrayList;

import app.auth.Callback;
import app.database.task.AccountRepository;
import app.database.task.AccountSaveTask;
import app.database.task.ReceiptLoadTask;
import app.database.task.TransactionRepository;

/**
 * Transaction saved callback listener.
 */
public final class SaveTransactionCallback implements Callback {

    /**
     * Save Transaction fragment (required for callback and activity).
     */
    public final SaveTransactionFragment fragment;

    /**
     * Added transaction entity.
     */
    public final Transaction transaction;


    /**
     * Constructor with fragment and transaction.
     * @param fragment save Transaction fragment
     * @param transaction added transaction entity
     */
    public SaveTransactionCallback(SaveTransactionFragment fragment, Transaction transaction) {
        this.fragment = fragment;
        this.transaction = transaction;
    }


    /**
     * A selected account is required. Its balance is adjusted before the save task is queued, so
     * the saved account carries the new balance. This happens even when data is null.
     */
    @Override
    public void onResult(Object data) {
        fragment.selectedAccount.adjustBalance(transaction.getAmount());

        // Persist the updated account balance
        AccountRepository accountRepository = fragment.accountRepository;
        accountRepository.executor.execute(
                new AccountSaveTask(accountRepository, fragment.selectedAccount, new SaveTransactionAddedCallback(fragment))
        );

        // data is treated as a list of inserted ids, and its first entry is the transaction id.
        // Receipts are sent only when data is present.
        if (data != null) {
            // The id goes through toString and parseInt. A value outside int range throws
            // NumberFormatException.
            int transactionId = Integer.parseInt(((ArrayList<Long>) data).get(0).toString());

            // Notify user via sms
            if (fragment.binding.smsSwitch.isChecked()) {
                // Load receipt for generating SMS body
                TransactionRepository transactionRepository = fragment.transactionRepository;
                transactionRepository.executor.execute(
                        new ReceiptLoadTask(transactionRepository, new ReceiptReadyCallback(fragment), transactionId)
                );

                // Uncheck the switch programmatically
                fragment.binding.smsSwitch.setChecked(false);
            }

            // SMS and email are independent, so both can be sent for one transaction. Each switch
            // is cleared after its receipt load is queued.
            if (fragment.binding.emailSwitch.isChecked()) {
                // Load receipt for generating email body
                TransactionRepository transactionRepository = fragment.transactionRepository;
                transactionRepository.executor.execute(
                        new ReceiptLoadTask(transactionRepository, new ReceiptLoadedCallback(fragment), transactionId)
                );

                // Uncheck the switch programmatically
                fragment.binding.emailSwitch.setChecked(false);
            }
        }
    }

}
