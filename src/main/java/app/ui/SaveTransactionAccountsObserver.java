/*
 * Observer that loads the account names into the transaction form's spinner and, when editing,
 * selects the account the transaction belongs to.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;
import com.soltevan.transactionslistlite.tables.Account;

import java.util.ArrayList;
import java.util.List;

public final class SaveTransactionAccountsObserver implements Observer<List<Account>>
{
    public final SaveTransactionFragment fragment;
    
    public SaveTransactionAccountsObserver(final SaveTransactionFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onChanged(final List<Account> accounts) {
        // The list is stored on the fragment before the null check, so a null update also sets
        // fragment.accounts to null.
        this.fragment.accounts = accounts;
        if (this.fragment.accounts != null) {
            final ArrayList<String> list2 = new ArrayList<String>();
            for (int i = 0; i < this.fragment.accounts.size(); ++i) {
                list2.add(this.fragment.accounts.get(i).getName());
                // When editing, the account whose id equals the transaction's accountId becomes
                // selectedAccount. If several match, the last one wins; with no match, the
                // previous selection stays.
                if (this.fragment.isEditing() && this.fragment.transaction.getAccountId() == this.fragment.accounts.get(i).getId()) {
                    this.fragment.selectedAccount = this.fragment.accounts.get(i);
                }
            }
            this.fragment.binding.accountSpinner.setItems(list2.toArray(new String[0]));
        }
        // This runs even when accounts is null, so an earlier selection is still written to the
        // spinner text.
        if (this.fragment.selectedAccount != null) {
            this.fragment.binding.accountSpinner.setText(this.fragment.selectedAccount.getName());
        }
    }
}
