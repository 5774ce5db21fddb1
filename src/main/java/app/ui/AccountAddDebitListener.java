/*
 * Click handler that opens the add-transaction screen preset as a debit for the account shown in
 * an AccountFragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.fragments.AccountFragment;

public final class AccountAddDebitListener implements View.OnClickListener
{
    public final AccountFragment fragment;
    
    public AccountAddDebitListener(final AccountFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        final Bundle bundle = new Bundle();
        // Both values are strings, so the receiving screen has to compare against "true" and
        // "Debit" as text.
        bundle.putString("add_preset", "true");
        bundle.putString("transaction_type", "Debit");
        // The account is sent as JSON from accountStat.toJson(), so accountStat must already be
        // set when the button is clicked.
        bundle.putString("account", this.fragment.accountStat.toJson());
        ((HomeActivity)this.fragment.activity).navigateToWithArgs(R.id.action_accountFragment_to_nav_add_transaction, bundle);
    }
}
