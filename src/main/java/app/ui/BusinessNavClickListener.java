package app.ui;

import android.view.View;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;

/**
 * Business navigation button click listener.
 */
public final class BusinessNavClickListener implements View.OnClickListener {

    /**
     * Save Transaction fragment (required for callback and activity).
     */
    public final SaveTransactionFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment save Transaction fragment
     */
    public BusinessNavClickListener(SaveTransactionFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * The fragment's activity must be a HomeActivity, or the cast throws ClassCastException. It
     * navigates to the business screen with no arguments.
     */
    @Override
    public void onClick(View view) {
        ((HomeActivity) fragment.activity).navigateTo(R.id.nav_business);
    }

}
