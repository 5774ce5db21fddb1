/*
 * Refreshes the home screen's sign-in state once sign-in reports a result; the result object
 * itself is ignored.
 */
package app.home.listeners;

import com.soltevan.transactionslistlite.activities.HomeActivity;

import app.auth.Callback;

public final class HomeRefreshCallback implements Callback {
    public final HomeActivity activity;

    @Override
    public final void onResult(Object o) {
        activity.updateSignInState();
    }

    public HomeRefreshCallback(final HomeActivity activity) {
        this.activity = activity;
    }
}
