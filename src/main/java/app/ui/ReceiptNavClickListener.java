package app.ui;

import android.view.View;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.fragments.TransactionFragment;

import app.auth.AppUtils;

/**
 * Receipt button listener for opening the receipt of the viewed transaction.
 */
public final class ReceiptNavClickListener implements View.OnClickListener {

    /**
     * Transaction fragment (required for activity and callback).
     */
    public final TransactionFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment transaction fragment
     */
    public ReceiptNavClickListener(TransactionFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Passes the whole viewed transaction as JSON under "view", which the receipt screen parses
     * as JSON.
     */
    @Override
    public void onClick(View view) {
        ((HomeActivity) fragment.activity).navigateToWithArgs(R.id.action_transactionFragment_to_receiptFragment,
                AppUtils.createBundle("view", fragment.transactionEntity.toJson())
        );
    }

}
