/*
 * Asks the user to confirm before signing out. Only the "Yes" button carries a SignOutListener,
 * which is handed a SignOutConfirmCallback for the home screen; "No" has a null listener.
 */
package app.home.listeners;

import android.view.View;

import com.soltevan.transactionslistlite.activities.HomeActivity;

import app.auth.AppUtils;
import app.auth.AuthManager;
import app.auth.SignOutListener;

public final class SignOutClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(final View view) {
        HomeActivity activity = this.activity;
        AuthManager authManager = activity.authManager;
        SignOutConfirmCallback callback = new SignOutConfirmCallback(activity);
        // The dialog is shown with the AuthManager's context, not with the activity field.
        AppUtils.showDialogWithButtons(authManager.context, AppUtils.MessageType.WARNING, "Confirm Sign Out",
                "Are you sure that you want to sign out?", "Yes",
                new SignOutListener(authManager, callback), "No", null);
    }

    public SignOutClickListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
