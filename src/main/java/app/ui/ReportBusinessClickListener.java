/*
 * Click handler on the report screen that goes to the business screen by destination id and passes
 * no arguments.
 */
package app.ui;

import android.view.View;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.fragments.ReportFragment;

public final class ReportBusinessClickListener implements View.OnClickListener
{
    public final ReportFragment fragment;
    
    public ReportBusinessClickListener(final ReportFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * The fragment's activity must be a HomeActivity for the cast to reach navigateTo.
     */
    public void onClick(final View view) {
        ((HomeActivity)this.fragment.activity).navigateTo(R.id.nav_business);
    }
}
