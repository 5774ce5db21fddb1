/*
 * Completion callback for editing a transaction. It hides the keyboard, confirms with a toast,
 * resets the form and then goes back to the previous screen with onBackPressed.
 */
package app.ui;

import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;

import app.auth.AppUtils;
import app.auth.Callback;

public final class SaveTransactionUpdatedCallback implements Callback
{
    public final SaveTransactionFragment fragment;
    
    public SaveTransactionUpdatedCallback(final SaveTransactionFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(final Object o) {
        AppUtils.hideKeyboard(this.fragment.activity);
        AppUtils.showToast(this.fragment.activity, "Transaction data updated successfully!");
        this.fragment.resetForm();
        this.fragment.activity.onBackPressed();
    }
}
