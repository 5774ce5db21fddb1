package app.ui;

import androidx.lifecycle.Observer;

import com.soltevan.transactionslistlite.fragments.ViewTransactionsFragment;
import com.soltevan.transactionslistlite.tables.Account;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the account spinner and preselects the account named by the initial filter.
 */
public final class ViewTransactionsAccountsObserver implements Observer<List<Account>>
{
    public final ViewTransactionsFragment fragment;
    
    public ViewTransactionsAccountsObserver(final ViewTransactionsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onChanged(final List<Account> accounts) {
        // Accounts are replaced even when the emission is null.
        this.fragment.accounts = accounts;
        if (this.fragment.accounts != null) {
            final ArrayList<String> list2 = new ArrayList<String>();
            for (int i = 0; i < this.fragment.accounts.size(); ++i) {
                list2.add(this.fragment.accounts.get(i).getName());
                // An account matches when its id equals initialFilterData.accountId; if several match, the
                // last wins. With no match the previous selection stays.
                if (this.fragment.initialFilterData != null && this.fragment.initialFilterData.accountId == this.fragment.accounts.get(i).getId()) {
                    this.fragment.selectedAccount = this.fragment.accounts.get(i);
                }
            }
            this.fragment.binding.accountSpinner.setItems(list2.toArray(new String[0]));
        }
        // Runs outside the null check, so a kept selection is still shown. For example, ids 3 and
        // 7 with accountId 7 show "B".
        if (this.fragment.selectedAccount != null) {
            this.fragment.binding.accountSpinner.setText(this.fragment.selectedAccount.getName());
        }
    }
}
