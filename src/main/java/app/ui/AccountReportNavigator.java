/*
 * Callback that opens the report screen for the current account. It passes the account and the
 * transactions that the fragment's adapter currently holds as JSON strings in the navigation
 * bundle.
 */
package app.ui;

import android.os.Bundle;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.fragments.AccountFragment;

import com.google.gson.Gson;

import app.auth.Callback;
import app.model.TransactionWithNames;

public final class AccountReportNavigator implements Callback
{
    public final AccountFragment fragment;
    
    public AccountReportNavigator(final AccountFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(final Object o) {
        final Bundle bundle = new Bundle();
        bundle.putString("account", this.fragment.accountStat.toJson());
        // The adapter list is copied into an array and serialized with the array type, so the
        // receiver can parse it back as TransactionWithNames[]. An empty list becomes an empty
        // JSON array.
        bundle.putString("transactions", new Gson().toJson(this.fragment.transactionsAdapter.transactions.toArray(new TransactionWithNames[0]), TransactionWithNames[].class));
        ((HomeActivity)this.fragment.activity).navigateToWithArgs(R.id.action_accountFragment_to_reportFragment, bundle);
    }
}
