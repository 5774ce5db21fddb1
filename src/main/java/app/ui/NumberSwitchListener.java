package app.ui;

import android.widget.CompoundButton;

import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;

import app.auth.AppUtils;

/**
 * Number switch listener.
 */
public final class NumberSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Save Transaction fragment (required for callback and activity).
     */
    public final SaveTransactionFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment save Transaction fragment
     */
    public NumberSwitchListener(SaveTransactionFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only a check attempt is handled, and unchecking does nothing. The switch is turned back
        // off before any validation, so this handler never leaves it on.
        if (isChecked) {
            // Uncheck the switch programmatically
            fragment.binding.smsSwitch.setCheckedManually(false);

            // Check if account is selected
            if (fragment.selectedAccount == null) {
                AppUtils.showToast(fragment.activity, "Choose a account first!");

            } else if (fragment.selectedAccount.getMobile().isEmpty()) {
                // Check account mobile number is available
                AppUtils.showToast(fragment.activity, "Selected account doesn't have any number!");

            } else {
                // The request goes on through the ad manager only when an account is
                // selected and has a mobile number.
                fragment.adManager.run(new SaveTransactionCheckedCallback(fragment));
            }
        }
    }

}
