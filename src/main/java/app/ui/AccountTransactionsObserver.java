/*
 * Observer that puts each new transaction list into the account fragment's adapter and shows the
 * list view once an account is loaded.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.soltevan.transactionslistlite.fragments.AccountFragment;

import java.util.ArrayList;
import java.util.List;

import app.model.TransactionWithNames;
import app.ui.adapters.TransactionsAdapter;

public final class AccountTransactionsObserver implements Observer<List<TransactionWithNames>>
{
    public final AccountFragment fragment;
    
    public AccountTransactionsObserver(final AccountFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onChanged(final List<TransactionWithNames> list) {
        // A null list leaves the adapter's previous rows in place.
        if (list != null) {
            final TransactionsAdapter adapter = this.fragment.transactionsAdapter;
            // The raw cast needs the delivered list to be an ArrayList at runtime.
            adapter.transactions = (ArrayList) list;
            adapter.notifyDataSetChanged();
        }
        // Visibility depends only on accountStat, so the list is shown even when this update's
        // list was null.
        if (this.fragment.accountStat != null) {
            this.fragment.binding.listView.setVisibility(View.VISIBLE);
        }
    }
}
