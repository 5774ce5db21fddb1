/*
 * Callback that collapses the accounts screen's search view by setting it iconified; its result
 * argument is ignored.
 */
package app.ui;

import com.soltevan.transactionslistlite.fragments.ViewAccountsFragment;

import app.auth.Callback;

public final class ViewAccountsSearchCloseListener implements Callback
{
    public final ViewAccountsFragment fragment;
    
    public ViewAccountsSearchCloseListener(final ViewAccountsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(final Object o) {
        this.fragment.searchView.setIconified(true);
    }
}
