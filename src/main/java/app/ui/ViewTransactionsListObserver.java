package app.ui;

import com.soltevan.transactionslistlite.fragments.ViewTransactionsFragment;

import java.util.List;

import app.ui.adapters.DetailedTransactionsAdapter;

/**
 * Pushes the filtered transaction list into the adapter.
 */
public final class ViewTransactionsListObserver implements c.p.p
{
    public final ViewTransactionsFragment fragment;
    
    public ViewTransactionsListObserver(final ViewTransactionsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void a(final Object o) {
        final List transactions = (List) o;
        // Runs on every emission, including null, and before the adapter receives the new items.
        this.fragment.updateEmptyView();
        if (transactions != null) {
            final DetailedTransactionsAdapter adapter = this.fragment.adapter;
            // The list is kept by reference, not copied.
            adapter.items = transactions;
            adapter.notifyDataSetChanged();
        }
    }
}
