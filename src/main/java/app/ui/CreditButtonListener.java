package app.ui;

import android.view.View;

import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;

/**
 * Credit button listener.
 */
public final class CreditButtonListener implements View.OnClickListener {

    /**
     * Save Transaction fragment (required for callback and activity).
     */
    public final SaveTransactionFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment save Transaction fragment
     */
    public CreditButtonListener(SaveTransactionFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Only passes the literal "Credit" to the fragment. Nothing is saved on this click.
     */
    @Override
    public void onClick(View view) {
        fragment.setTransactionType("Credit");
    }

}
