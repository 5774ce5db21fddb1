/*
 * Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served and Firebase's sign-in
 * service is not on this machine). Signing in with a Google credential signs in a local user built
 * from the claims of the account's id token (name, picture); the user is kept in the app's
 * preferences, so it survives a restart of the app, until sign-out clears it.
 */
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static final String PREFS = "com.google.firebase.auth";
    private static FirebaseAuth instance;

    private final Context context;
    private final SharedPreferences prefs;
    private FirebaseUser currentUser;

    private FirebaseAuth(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        currentUser = prefs.getString("uid", null) == null ? null
                : new FirebaseUser(prefs.getString("displayName", null), prefs.getString("photoUrl", null));
    }

    /** The auth of the default FirebaseApp: one per application. */
    public static synchronized FirebaseAuth getInstance() {
        Context app = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in the user the credential's id token names; the task fails when the token cannot be read. */
    public Task<FirebaseUser> signInWithCredential(GoogleAuthCredential credential) {
        JSONObject claims;
        try {
            String[] parts = credential.idToken == null ? new String[0] : credential.idToken.split("\\.");
            if (parts.length < 2) {
                throw new JSONException("not a JWT");
            }
            claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
            claims.getString("sub");
        } catch (JSONException | IllegalArgumentException e) {
            return Tasks.forException(new IllegalArgumentException(
                    "The supplied auth credential is malformed or has expired.", e));
        }
        prefs.edit()
                .putString("uid", claims.optString("sub"))
                .putString("displayName", claims.optString("name", null))
                .putString("photoUrl", claims.optString("picture", null))
                .apply();
        currentUser = new FirebaseUser(claims.optString("name", null), claims.optString("picture", null));
        return Tasks.forResult(currentUser);
    }

    /** Signs out: the user is forgotten. */
    public void signOut() {
        prefs.edit().clear().apply();
        currentUser = null;
    }
}
