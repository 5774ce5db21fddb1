/*
 * Item-click handler for the account's transaction list. It opens the transaction screen for the
 * tapped row and passes that row's id under the "view" key.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.fragments.AccountFragment;

import app.auth.AppUtils;
import app.model.TransactionWithNames;
import app.ui.adapters.TransactionsAdapter;

public final class AccountTransactionItemClickListener implements AdapterView.OnItemClickListener
{
    public final AccountFragment fragment;
    
    public AccountTransactionItemClickListener(final AccountFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        final HomeActivity activity = (HomeActivity)this.fragment.activity;
        final TransactionsAdapter adapter = this.fragment.transactionsAdapter;
        // The row is looked up by position in the adapter's transactions list. A position at or
        // past getCount() gives no item, so the list is never indexed out of range.
        final TransactionWithNames item = n >= adapter.getCount() ? null : (TransactionWithNames) adapter.transactions.get(n);
        // Only the item's id is handed on, so the destination screen identifies the transaction by
        // id and not by the row object. The activity must be a HomeActivity for the cast above.
        activity.navigateToWithArgs(R.id.action_accountFragment_to_transactionFragment, AppUtils.createBundle("view", item.getId()));
    }
}
