package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.fragments.ViewAccountsFragment;
import com.soltevan.transactionslistlite.tables.Account;

import app.auth.AppUtils;
import app.ui.adapters.AccountsAdapter;

/**
 * Opens the account screen for the tapped row in the accounts list.
 */
public final class AccountClickListener implements AdapterView.OnItemClickListener {

    public final ViewAccountsFragment fragment;

    public AccountClickListener(ViewAccountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The hosting activity must be a HomeActivity.
        HomeActivity activity = (HomeActivity) fragment.activity;
        AccountsAdapter adapter = fragment.accountsAdapter;
        // The tapped account's id is passed under the key "view". The position is looked up in the
        // adapter's filtered list, the one the rows show.
        activity.navigateToWithArgs(R.id.action_nav_view_accounts_to_accountFragment,
                AppUtils.createBundle("view",
                        ((Account) adapter.getItem(position)).getId()));
    }
}
