package app.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.soltevan.transactionslistlite.R;

import app.base.BaseActivity;

/**
 * Authentication manager for the app.
 */
public class AuthManager {
    public FirebaseUser currentUser;
    public final FirebaseAuth firebaseAuth;
    public final GoogleSignInClient signInClient;
    public final Context context;
    public static AuthManager instance;
    public Callback signInCallback;

    /**
     * Class to manage Google and Firebase authentication tasks
     * @param context Context used for the sign-in client
     */
    public AuthManager(Context context) {
        this.context = context;
        // Build sign-in options with the web client id and the drive file scope
        String webClientId = context.getString(R.string.default_web_client_id);
        Scope driveScope = new Scope("https://www.googleapis.com/auth/drive.file");
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId)
                .requestScopes(driveScope)
                .requestEmail()
                .build();
        signInClient = GoogleSignIn.getClient(context, gso);
        // FirebaseAuth must exist before refreshUser reads from it, so this order is required.
        firebaseAuth = FirebaseAuth.getInstance();
        refreshUser();
    }

    /**
     * Caches the user held by firebaseAuth. Call after any sign-in or sign-out, or isSignedIn goes
     * stale.
     */
    public final void refreshUser() {
        currentUser = firebaseAuth.getCurrentUser();
    }

    /**
     * Reads only the cached user, as of the last refreshUser.
     */
    public boolean isSignedIn() {
        return currentUser != null;
    }

    /**
     * Performs actions after successful login
     */
    public final void handleSignInSuccess() {
        AppUtils.showToast(this.context, "Signed you in successfully!");
        // With no stored callback, only a marker line is logged.
        if (signInCallback == null) {
            AppUtils.logError(":", "--------------------");
        }
        else signInCallback.onResult(null);
    }

    /**
     * Starts the Google sign-in unless already signed in.
     * The result arrives in the activity's {@code onActivityResult(int, int, Intent)} method
     * @param callback Callback executed after operation completion
     */
    public void signIn(Callback callback) {
        // Stored even when already signed in, and kept afterwards, so a later handleSignInSuccess
        // reuses this callback.
        signInCallback = callback;
        // Already signed in: succeeds at once without launching any intent.
        if (isSignedIn()) {
            handleSignInSuccess();
            return;
        }
        Intent signInIntent;
        signInIntent = signInClient.getSignInIntent();
        ((BaseActivity) this.context).startActivityForResult(signInIntent, 10001);
    }

}
