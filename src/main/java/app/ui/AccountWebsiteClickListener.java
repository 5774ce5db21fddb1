/*
 * Click handler that opens the account's website through the fragment's openUri, and does nothing
 * when the website is empty.
 */
package app.ui;

import android.view.View;

import com.soltevan.transactionslistlite.fragments.AccountFragment;

public final class AccountWebsiteClickListener implements View.OnClickListener
{
    public final AccountFragment fragment;
    
    public AccountWebsiteClickListener(final AccountFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        if (!this.fragment.accountStat.getWebsite().isEmpty()) {
            // No scheme is added here, so the stored website must already be a complete URI.
            this.fragment.openUri(this.fragment.accountStat.getWebsite());
        }
    }
}
