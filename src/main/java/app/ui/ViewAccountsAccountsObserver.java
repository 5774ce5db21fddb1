/*
 * Observer that gives each new account list to the accounts adapter and then calls applyFilter, so
 * the adapter's filter runs on the new data.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.soltevan.transactionslistlite.fragments.ViewAccountsFragment;
import com.soltevan.transactionslistlite.tables.Account;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapters.AccountsAdapter;

public final class ViewAccountsAccountsObserver implements Observer<List<Account>>
{
    public final ViewAccountsFragment fragment;
    
    public ViewAccountsAccountsObserver(final ViewAccountsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onChanged(final List<Account> list) {
        // A null list is ignored, and the adapter keeps its old accounts.
        if (list != null) {
            final AccountsAdapter adapter = this.fragment.accountsAdapter;
            // The raw cast requires the delivered list to be an ArrayList at runtime.
            adapter.accounts = (ArrayList) list;
            adapter.applyFilter();
        }
    }
}
