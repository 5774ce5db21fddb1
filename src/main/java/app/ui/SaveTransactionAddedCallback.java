/*
 * Completion callback for adding a transaction. It hides the keyboard, shows a success toast and
 * resets the form, so the user stays on the add screen for another entry.
 */
package app.ui;

import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;

import app.auth.AppUtils;
import app.auth.Callback;

public final class SaveTransactionAddedCallback implements Callback
{
    public final SaveTransactionFragment fragment;
    
    public SaveTransactionAddedCallback(final SaveTransactionFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(final Object o) {
        AppUtils.hideKeyboard(this.fragment.activity);
        AppUtils.showToast(this.fragment.activity, "New transaction added successfully!");
        this.fragment.resetForm();
    }
}
