package app.ui;

import android.view.View;

import com.soltevan.transactionslistlite.fragments.ViewTransactionsFragment;

import app.auth.AppUtils;

/**
 * Sort toggle button listener for sorting transactions in ascending or descending order.
 */
public final class SortToggleListener implements View.OnClickListener {

    /**
     * View Transactions fragment (required for callback and activity).
     */
    public final ViewTransactionsFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment view Transactions fragment
     */
    public SortToggleListener(ViewTransactionsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        // Any value other than "ASC" counts as descending and flips to "ASC".
        if (fragment.viewModel.filter.order.equals("ASC")) {
            fragment.viewModel.filter.order = "DESC";
            AppUtils.showToast(fragment.viewModel.getApplication(), "Sorting list in descending order");

        } else {
            fragment.viewModel.filter.order = "ASC";
            AppUtils.showToast(fragment.viewModel.getApplication(), "Sorting list in ascending order");
        }
        // The filter is changed before the reload, so the reload uses the new order.
        fragment.viewModel.loadTransactions();
    }

}
