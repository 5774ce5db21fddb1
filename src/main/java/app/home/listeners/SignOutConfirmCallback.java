/*
 * Once sign-out reports a result, refreshes the home screen's sign-in state; the result object
 * itself is ignored.
 */
package app.home.listeners;

import com.soltevan.transactionslistlite.activities.HomeActivity;

import app.auth.Callback;

public final class SignOutConfirmCallback implements Callback {
    public final HomeActivity activity;

    @Override
    public final void onResult(Object o) {
        activity.updateSignInState();
    }

    public SignOutConfirmCallback(final HomeActivity activity) {
        this.activity = activity;
    }
}
