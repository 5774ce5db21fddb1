/*
 * Completion callback for editing an account. It hides the keyboard, confirms with a toast, clears
 * the form and then goes back to the previous screen with onBackPressed.
 */
package app.ui;

import com.soltevan.transactionslistlite.fragments.SaveAccountFragment;

import app.auth.AppUtils;
import app.auth.Callback;

public final class SaveAccountUpdatedCallback implements Callback
{
    public final SaveAccountFragment fragment;
    
    public SaveAccountUpdatedCallback(final SaveAccountFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(final Object o) {
        AppUtils.hideKeyboard(this.fragment.activity);
        AppUtils.showToast(this.fragment.activity, "Account data updated successfully!");
        this.fragment.clearFields();
        this.fragment.activity.onBackPressed();
    }
}
