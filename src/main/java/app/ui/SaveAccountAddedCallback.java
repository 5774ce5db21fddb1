/*
 * Completion callback for adding an account. It hides the keyboard, confirms with a toast and
 * clears the form, so the user stays on the same screen to enter another account.
 */
package app.ui;

import com.soltevan.transactionslistlite.fragments.SaveAccountFragment;

import app.auth.AppUtils;
import app.auth.Callback;

public final class SaveAccountAddedCallback implements Callback
{
    public final SaveAccountFragment fragment;
    
    public SaveAccountAddedCallback(final SaveAccountFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(final Object o) {
        AppUtils.hideKeyboard(this.fragment.activity);
        AppUtils.showToast(this.fragment.activity, "New account added successfully!");
        this.fragment.clearFields();
    }
}
