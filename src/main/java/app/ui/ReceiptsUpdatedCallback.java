package app.ui;

import android.view.View;

import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;

import app.auth.Callback;

/**
 * Callback listener for showing either the empty view or the receipt switches.
 */
public final class ReceiptsUpdatedCallback implements Callback {

    /**
     * Save Transaction fragment (required for callback and activity).
     */
    public final SaveTransactionFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment save Transaction fragment
     */
    public ReceiptsUpdatedCallback(SaveTransactionFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Only null counts as nothing loaded, so an empty non-null result still shows the switches.
     * GONE also frees the switches' layout space.
     */
    @Override
    public void onResult(Object data) {
        // Show empty view and hide the switches if nothing was loaded.
        if (data == null) {
            fragment.binding.profileSetupLabel.setVisibility(View.VISIBLE);
            fragment.binding.smsSwitch.setVisibility(View.GONE);
            fragment.binding.emailSwitch.setVisibility(View.GONE);

        } else {
            // Show the switches and hide empty view otherwise.
            fragment.binding.profileSetupLabel.setVisibility(View.GONE);
            fragment.binding.smsSwitch.setVisibility(View.VISIBLE);
            fragment.binding.emailSwitch.setVisibility(View.VISIBLE);
        }
    }

}
