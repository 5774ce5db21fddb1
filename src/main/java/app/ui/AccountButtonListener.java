package app.ui;

import android.view.View;

import com.soltevan.transactionslistlite.fragments.AccountFragment;

/**
 * Account button click listener.
 */
public final class AccountButtonListener implements View.OnClickListener {

    /**
     * Account fragment (required for callback and activity).
     */
    public final AccountFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment account fragment
     */
    public AccountButtonListener(AccountFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        // Navigation is handed to the ad manager, which receives an
        // AccountReportNavigator bound to this fragment.
        fragment.adManager.run(new AccountReportNavigator(fragment));
    }

}
