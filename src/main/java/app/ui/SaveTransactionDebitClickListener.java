/*
 * Click handler that switches the transaction form to the debit type by passing the literal
 * "Debit" to setTransactionType.
 */
package app.ui;

import android.view.View;

import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;

public final class SaveTransactionDebitClickListener implements View.OnClickListener
{
    public final SaveTransactionFragment fragment;
    
    public SaveTransactionDebitClickListener(final SaveTransactionFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        this.fragment.setTransactionType("Debit");
    }
}
