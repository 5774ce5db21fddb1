/*
 * Starts sign-in on click, passing a HomeRefreshCallback so the home screen's sign-in state is
 * refreshed once sign-in returns.
 */
package app.home.listeners;

import android.view.View;

import com.soltevan.transactionslistlite.activities.HomeActivity;

public final class SignInClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(final View view) {
        activity.authManager.signIn(new HomeRefreshCallback(activity));
    }

    public SignInClickListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
