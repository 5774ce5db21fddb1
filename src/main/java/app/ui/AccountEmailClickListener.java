/*
 * Click handler that opens a mailto: link for the account's email through the fragment's openUri,
 * and does nothing when the address is empty.
 */
package app.ui;

import android.view.View;

import com.soltevan.transactionslistlite.fragments.AccountFragment;

public final class AccountEmailClickListener implements View.OnClickListener
{
    public final AccountFragment fragment;
    
    public AccountEmailClickListener(final AccountFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        // getEmail() must return a non-null string, because isEmpty is called on it directly.
        if (!this.fragment.accountStat.getEmail().isEmpty()) {
            this.fragment.openUri("mailto:" + this.fragment.accountStat.getEmail());
        }
    }
}
