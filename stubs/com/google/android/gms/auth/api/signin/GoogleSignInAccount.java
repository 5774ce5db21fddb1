/*
 * Stand-in for Google Play services' GoogleSignInAccount (play-services-auth, not on this machine):
 * the account the local sign-in returns, carried in the result intent and kept as the last
 * signed-in account.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Bundle;

import java.util.ArrayList;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    private final String photoUrl;
    private final String idToken;
    private final ArrayList<String> grantedScopes;

    public GoogleSignInAccount(String id, String email, String displayName, String photoUrl, String idToken,
                               ArrayList<String> grantedScopes) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.idToken = idToken;
        this.grantedScopes = grantedScopes;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }

    /** Writes the account into a bundle, for the result intent. */
    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("id", id);
        b.putString("email", email);
        b.putString("displayName", displayName);
        b.putString("photoUrl", photoUrl);
        b.putString("idToken", idToken);
        b.putStringArrayList("grantedScopes", grantedScopes);
        return b;
    }

    /** The account written by toBundle, or null when the bundle holds none. */
    static GoogleSignInAccount fromBundle(Bundle b) {
        if (b == null || b.getString("id") == null) {
            return null;
        }
        return new GoogleSignInAccount(b.getString("id"), b.getString("email"), b.getString("displayName"),
                b.getString("photoUrl"), b.getString("idToken"), b.getStringArrayList("grantedScopes"));
    }
}
