/*
 * Stand-in for Firebase Auth's FirebaseAuth (firebase-auth; Firebase's sign-in service is not on this
 * machine). Signing in with a Google credential signs in a local user built from the claims of the
 * account's id token (subject, name, e-mail, picture); the user is kept in the app's preferences, so
 * it survives a restart of the app, until signOut.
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

    private final SharedPreferences prefs;

    private FirebaseAuth(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The auth of the default FirebaseApp. */
    public static FirebaseAuth getInstance() {
        return new FirebaseAuth(FirebaseApp.getInstance().getApplicationContext());
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            return null;
        }
        return new FirebaseUser(prefs.getString("displayName", null), prefs.getString("photoUrl", null));
    }

    /**
     * Signs in the user the credential's id token names. The task fails when the credential is not a
     * Google one or its id token cannot be read.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JSONObject claims;
        try {
            if (!GoogleAuthProvider.PROVIDER_ID.equals(credential.provider) || credential.idToken == null) {
                throw new JSONException("no Google id token");
            }
            String[] parts = credential.idToken.split("\\.");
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
                .putString("email", claims.optString("email", null))
                .putString("photoUrl", claims.optString("picture", null))
                .apply();
        final FirebaseUser user = getCurrentUser();
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    public void signOut() {
        prefs.edit().clear().apply();
    }
}
