package app.auth;

import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final public class AuthSignInListener implements OnCompleteListener {
    public final AuthManager manager;
    public AuthSignInListener(AuthManager manager) {
        this.manager = manager;
    }
    @Override
    public void onComplete(Task task) {
        // Both branches refresh the cached user, so isSignedIn matches the outcome either way.
        if (task.isSuccessful()) {
            manager.refreshUser();
            // Sign in success, update UI with the signed-in user's information
            Bundle params = new Bundle();
            params.putString("method", "Google Auth");
            // Runs the stored sign-in callback, if any, after the user was refreshed.
            manager.handleSignInSuccess();
        } else {
            // If sign in fails, display a message to the user.
            AppUtils.showToast(manager.context, "Authentication failed!");
            manager.refreshUser();
        }
    }
}
