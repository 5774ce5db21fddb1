/*
 * Callback that signs the user out of Firebase and refreshes the manager's cached user so that
 * isSignedIn turns false. It then shows a toast and calls the optional follow-up callback with
 * null.
 */
package app.auth;

import com.google.firebase.auth.FirebaseAuth;

final public class SignOutListener implements Callback {
    public final Callback callback;
    public final AuthManager manager;

    public SignOutListener(AuthManager manager, Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(Object arg1) {
        FirebaseAuth.getInstance().signOut();
        manager.refreshUser();
        AppUtils.showToast(manager.context, "Signed you out successfully!");
        if (callback != null) callback.onResult(null);
    }
}
