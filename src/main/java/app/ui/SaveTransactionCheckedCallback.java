/*
 * Callback that turns on the form's SMS switch through setCheckedManually; its result argument is
 * ignored.
 */
package app.ui;

import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;

import app.auth.Callback;

public final class SaveTransactionCheckedCallback implements Callback
{
    public final SaveTransactionFragment fragment;
    
    public SaveTransactionCheckedCallback(final SaveTransactionFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(final Object o) {
        this.fragment.binding.smsSwitch.setCheckedManually(true);
    }
}
