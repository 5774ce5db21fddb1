/*
 * Callback that stores a picked end date in the transaction filter and then reloads the
 * transaction list.
 */
package app.ui;

import com.soltevan.transactionslistlite.fragments.ViewTransactionsFragment;

import java.util.Date;

import app.auth.Callback;
import app.viewmodel.TransactionListViewModel;

public final class ViewTransactionsEndDateListener implements Callback
{
    public final ViewTransactionsFragment fragment;
    
    public ViewTransactionsEndDateListener(final ViewTransactionsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(final Object o) {
        final TransactionListViewModel viewModel = this.fragment.viewModel;
        // The argument must be a Date or null for the cast. The filter changes before
        // loadTransactions, so the reload uses the new end date.
        viewModel.filter.endDate = (Date)o;
        viewModel.loadTransactions();
    }
}
