/*
 * Completion callback for account deletion: it shows a confirmation toast and then calls
 * onBackPressed, so the user leaves the deleted account's screen.
 */
package app.ui;

import com.soltevan.transactionslistlite.fragments.AccountFragment;

import app.auth.AppUtils;
import app.auth.Callback;

public final class AccountDeletedCallback implements Callback
{
    public final AccountFragment fragment;
    
    public AccountDeletedCallback(final AccountFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(final Object o) {
        AppUtils.showToast(this.fragment.activity, "Account & all its transactions deleted successfully!");
        this.fragment.activity.onBackPressed();
    }
}
