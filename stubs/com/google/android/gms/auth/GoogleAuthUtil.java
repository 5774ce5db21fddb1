/*
 * Stand-in for Google Play services' GoogleAuthUtil (play-services-auth-base; the token service of
 * Google Play services is not on this machine). google-api-client-android's GoogleAccountCredential
 * calls it for the OAuth2 access token of the selected account. Tokens are issued locally, only for
 * the account signed in through the local sign-in, one per account and scope, kept in the app's
 * preferences until cleared.
 */
package com.google.android.gms.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.internal.Storage;

import java.util.Map;
import java.util.UUID;

public final class GoogleAuthUtil {
    private static final String PREFS = "com.google.android.gms.auth.tokens";

    private GoogleAuthUtil() {
    }

    /**
     * The access token of accountName for scope ("oauth2:" followed by the scopes). A new one is
     * made when none is held.
     */
    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        if (accountName == null || !accountName.equals(Storage.loadAccount(context).getString("email"))) {
            throw new GoogleAuthException("BadUsername");
        }
        if (scope == null || !scope.startsWith("oauth2:")) {
            throw new GoogleAuthException("BadScope");
        }
        SharedPreferences prefs = prefs(context);
        String key = accountName + "\n" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = "local." + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, token).apply();
        }
        return token;
    }

    /** Forgets the token, so the next getToken makes a new one. */
    public static void clearToken(Context context, String token) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue().equals(token)) {
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
