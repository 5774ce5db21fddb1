package app.ui;

import android.view.View;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.fragments.TransactionFragment;

import app.auth.AppUtils;

/**
 * Account button navigation listener.
 */
public final class AccountNavClickListener implements View.OnClickListener {

    /**
     * Transaction fragment (required for activity and callback).
     */
    public final TransactionFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment transaction fragment
     */
    public AccountNavClickListener(TransactionFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Unlike the receipt button, this passes only the account id under "view" rather than the
     * transaction JSON.
     */
    @Override
    public void onClick(View view) {
        ((HomeActivity) fragment.activity).navigateToWithArgs(R.id.action_transactionFragment_to_accountFragment,
                AppUtils.createBundle("view", fragment.transactionEntity.getAccountId())
        );
    }

}
