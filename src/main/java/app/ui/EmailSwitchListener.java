package app.ui;

import android.widget.CompoundButton;

import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;

import app.auth.AppUtils;

/**
 * Email switch listener.
 */
public final class EmailSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Save Transaction fragment (required for callback and activity).
     */
    public final SaveTransactionFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment save Transaction fragment
     */
    public EmailSwitchListener(SaveTransactionFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Unlike the number switch, a valid check stays on. The switch is reverted only when no
     * account is selected or the account's email is empty. Unchecking is not handled.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Show error if account is not selected
            if (fragment.selectedAccount == null) {
                AppUtils.showToast(fragment.activity, "Choose a account first!");
                fragment.binding.emailSwitch.setCheckedManually(false);

            } else if (fragment.selectedAccount.getEmail().isEmpty()) {
                // Show error if selected account doesn't have any email
                AppUtils.showToast(fragment.activity, "Selected account doesn't have any email!");
                fragment.binding.emailSwitch.setCheckedManually(false);
            }
        }
    }

}
