/*
 * Callback on the transaction list screen that goes to the add-transaction screen by action id. It
 * ignores its argument, and the fragment's activity must be a HomeActivity for the cast to
 * succeed.
 */
package app.ui;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.fragments.ViewTransactionsFragment;

import app.auth.Callback;

public final class ViewTransactionsAddClickListener implements Callback
{
    public final ViewTransactionsFragment fragment;
    
    public ViewTransactionsAddClickListener(final ViewTransactionsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(final Object o) {
        ((HomeActivity)this.fragment.activity).navigateTo(R.id.action_nav_view_transactions_to_nav_add_transaction);
    }
}
