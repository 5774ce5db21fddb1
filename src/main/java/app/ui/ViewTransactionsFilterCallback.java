/*
 * Callback that collapses the filter panel with setExpanded(false, true) and then calls
 * clearFilters on the fragment; its argument is ignored.
 */
package app.ui;

import com.soltevan.transactionslistlite.fragments.ViewTransactionsFragment;

import app.auth.Callback;

public final class ViewTransactionsFilterCallback implements Callback
{
    public final ViewTransactionsFragment fragment;
    
    public ViewTransactionsFilterCallback(final ViewTransactionsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(final Object o) {
        this.fragment.binding.expandableLayout.setExpanded(false, true);
        this.fragment.clearFilters();
    }
}
