package app.ui;

import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;

import jrizani.jrspinner.JRSpinner;

/**
 * Spinner listener for populating accounts during selection state changes.
 */
public final class AccountSelectedListener implements JRSpinner.OnItemClickListener {

    /**
     * Save Transaction fragment (required for callback and activity).
     */
    public final SaveTransactionFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment save Transaction fragment
     */
    public AccountSelectedListener(SaveTransactionFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Positions outside the accounts list, including negatives, leave the selection unchanged. A
     * new account clears both switches because they were checked against the previous account's
     * mobile and email.
     */
    @Override
    public void onItemClick(int position) {
        if (position >= 0 && position < fragment.accounts.size()) {
            fragment.selectedAccount = fragment.accounts.get(position);

            // Uncheck number and email switch
            fragment.binding.smsSwitch.setCheckedManually(false);
            fragment.binding.emailSwitch.setCheckedManually(false);
        }
    }

}
