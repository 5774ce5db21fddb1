/*
 * Callback for the refresh action that resets the transaction list by calling clearFilters on the
 * fragment; its argument is ignored.
 */
package app.ui;

import com.soltevan.transactionslistlite.fragments.ViewTransactionsFragment;

import app.auth.Callback;

public final class ViewTransactionsRefreshCallback implements Callback
{
    public final ViewTransactionsFragment fragment;
    
    public ViewTransactionsRefreshCallback(final ViewTransactionsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(final Object o) {
        this.fragment.clearFilters();
    }
}
