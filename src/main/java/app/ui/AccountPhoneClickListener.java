/*
 * Click handler that opens a tel: link for the account's mobile number through the fragment's
 * openUri, and does nothing when the number is empty.
 */
package app.ui;

import android.view.View;

import com.soltevan.transactionslistlite.fragments.AccountFragment;

public final class AccountPhoneClickListener implements View.OnClickListener
{
    public final AccountFragment fragment;
    
    public AccountPhoneClickListener(final AccountFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        // getMobile() must return a non-null string, because isEmpty is called on it directly.
        if (!this.fragment.accountStat.getMobile().isEmpty()) {
            this.fragment.openUri("tel:" + this.fragment.accountStat.getMobile());
        }
    }
}
