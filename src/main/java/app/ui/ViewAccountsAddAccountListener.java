/*
 * Callback on the accounts list screen that goes to the add-account screen by navigation action
 * id. It ignores its result argument, and the fragment's activity must be a HomeActivity for the
 * cast.
 */
package app.ui;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.fragments.ViewAccountsFragment;

import app.auth.Callback;

public final class ViewAccountsAddAccountListener implements Callback
{
    public final ViewAccountsFragment fragment;
    
    public ViewAccountsAddAccountListener(final ViewAccountsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(final Object o) {
        ((HomeActivity)this.fragment.activity).navigateTo(R.id.action_nav_view_accounts_to_nav_add_account);
    }
}
