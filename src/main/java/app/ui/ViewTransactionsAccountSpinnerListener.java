/*
 * Spinner item listener that makes the picked account the selected one and applies it as the
 * transactions filter through the view model.
 */
package app.ui;

import com.soltevan.transactionslistlite.fragments.ViewTransactionsFragment;

import jrizani.jrspinner.JRSpinner;

public final class ViewTransactionsAccountSpinnerListener implements JRSpinner.OnItemClickListener
{
    public final ViewTransactionsFragment fragment;
    
    public ViewTransactionsAccountSpinnerListener(final ViewTransactionsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(final int position) {
        // Positions outside the accounts list, such as -1, are ignored, so the selection and the
        // filter stay unchanged.
        if (position >= 0 && position < this.fragment.accounts.size()) {
            this.fragment.selectedAccount = this.fragment.accounts.get(position);
            this.fragment.viewModel.setAccountFilter(this.fragment.selectedAccount, true);
        }
    }
}
