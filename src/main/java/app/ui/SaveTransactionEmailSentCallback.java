/*
 * Completion callback that shows a toast once a transaction email has been sent. It changes no
 * form state and ignores its argument.
 */
package app.ui;

import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;

import app.auth.AppUtils;
import app.auth.Callback;

public final class SaveTransactionEmailSentCallback implements Callback
{
    public final SaveTransactionFragment fragment;
    
    public SaveTransactionEmailSentCallback(final SaveTransactionFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(final Object o) {
        AppUtils.showToast(this.fragment.activity, "Email sent successfully!");
    }
}
