package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.fragments.ViewTransactionsFragment;

import app.auth.AppUtils;
import app.model.TransactionWithNames;

/**
 * Transaction item click listener for viewing selected transaction.
 */
public final class TransactionItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * View Transactions fragment (required for callback and activity).
     */
    public final ViewTransactionsFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment view Transactions fragment
     */
    public TransactionItemClickListener(ViewTransactionsFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Opens the transaction screen for the tapped row and passes that row's transaction id
     * under the "view" key. The position is checked against the adapter count before the
     * transactions list is indexed.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ((HomeActivity) fragment.activity).navigateToWithArgs(R.id.action_nav_view_transactions_to_transactionFragment,
                AppUtils.createBundle("view", (position >= fragment.transactionsAdapter.getCount() ? null
                        : (TransactionWithNames) fragment.transactionsAdapter.transactions.get(position)).getId())
        );
    }

}
