package app.auth;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.soltevan.transactionslistlite.R;

import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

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
        GoogleSignInOptions baseOptions = GoogleSignInOptions.s;
        // Values from the base options are copied, so the new options keep them; only the scopes,
        // client id and literal arguments below differ.
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(baseOptions, "null reference");
        HashSet<Scope> scopes = new HashSet<>(baseOptions.e_4);
        boolean serverAuthCodeRequested = baseOptions.h;
        boolean forceCodeForRefreshToken = baseOptions.i;
        String serverClientId = baseOptions.j;
        Account account = baseOptions.f;
        String hostedDomain = baseOptions.k;
        Map<Integer, e.f.a.b.b.e.e.c.a> extensions = GoogleSignInOptions.B(baseOptions.l);
        String logSessionId = baseOptions.m;
        String webClientId = context.getString(R.string.default_web_client_id);
        e.f.a.b.d.l_2.h(webClientId);
        // Passes only when the base options had no server client id or the same one as the web
        // client id.
        e.f.a.b.d.l_2.e(serverClientId == null || serverClientId.equals(webClientId), "two different server client ids provided");
        Scope driveScope = new Scope("https://www.googleapis.com/auth/drive.file");
        Scope[] extraScopes = new Scope[0];
        // The set is a HashSet, so re-adding a scope does nothing and the list order built below
        // is unspecified.
        scopes.add(driveScope);
        scopes.addAll(Arrays.asList(extraScopes));
        scopes.add(GoogleSignInOptions.o);
        if (scopes.contains(GoogleSignInOptions.r)) {
            Scope replacedScope = GoogleSignInOptions.q;
            if (scopes.contains(replacedScope)) {
                scopes.remove(replacedScope);
            }
        }
        // The drive scope was added above, so the set is never empty here and p is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.p);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);
        signInClient = new GoogleSignInClient(context, gso);
        // FirebaseAuth must exist before refreshUser reads from it, so this order is required.
        firebaseAuth = FirebaseAuth.getInstance();
        refreshUser();
    }

    /**
     * Caches the user held by firebaseAuth. Call after any sign-in or sign-out, or isSignedIn goes
     * stale.
     */
    public final void refreshUser() {
        currentUser = firebaseAuth.f;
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
        Context clientContext = signInClient.a_4;
        Intent signInIntent;
        // Pick the sign-in intent matching the client's implementation
        switch (e.f.a.b.b.e.e.h_2.a_4[signInClient.c() - 1]) {
            case 1:
                {
                    GoogleSignInOptions options = (GoogleSignInOptions) signInClient.c;
                    e.f.a.b.b.e.e.c.h_2.a.a("getFallbackSignInIntent()");
                    signInIntent = e.f.a.b.b.e.e.c.h_2.a(clientContext, options);
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
            case 2:
                signInIntent = e.f.a.b.b.e.e.c.h_2.a(clientContext, (GoogleSignInOptions) signInClient.c);
                break;
            default:
                {
                    GoogleSignInOptions options = (GoogleSignInOptions) signInClient.c;
                    e.f.a.b.b.e.e.c.h_2.a.a("getNoImplementationSignInIntent()");
                    signInIntent = e.f.a.b.b.e.e.c.h_2.a(clientContext, options);
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
        }
        ((BaseActivity) this.context).startActivityForResult(signInIntent, 10001);
    }

}
