/*
 * Observer that refreshes the full transaction list. It updates the empty view first; then, for a
 * non-null list, it gives the list to the detailed adapter and tells the adapter the data changed.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.soltevan.transactionslistlite.fragments.ViewTransactionsFragment;

import java.util.List;

import app.model.TransactionWithNames;
import app.ui.adapters.DetailedTransactionsAdapter;

public final class ViewTransactionsListObserver implements Observer<List<TransactionWithNames>>
{
    public final ViewTransactionsFragment fragment;
    
    public ViewTransactionsListObserver(final ViewTransactionsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onChanged(final List<TransactionWithNames> transactions) {
        // updateEmptyView runs before the adapter gets the new list, and it also runs for a null
        // update, which leaves the adapter's rows unchanged.
        this.fragment.updateEmptyView();
        if (transactions != null) {
            final DetailedTransactionsAdapter adapter = this.fragment.transactionsAdapter;
            adapter.transactions = transactions;
            adapter.notifyDataSetChanged();
        }
    }
}
