/*
 * Stand-in for Google Play services' sign-in storage (play-services-auth, not on this machine): keeps
 * the last signed-in account in the app's preferences, so it outlives a restart of the app.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class Storage {
    private static final String PREFS = "com.google.android.gms.signin";
    private static final String[] KEYS = {"id", "email", "displayName", "photoUrl", "idToken"};

    private Storage() {
    }

    /** Stores an account written by GoogleSignInAccount.toBundle. */
    public static void saveAccount(Context context, Bundle account) {
        SharedPreferences.Editor editor = prefs(context).edit().clear();
        for (String key : KEYS) {
            editor.putString(key, account.getString(key));
        }
        ArrayList<String> scopes = account.getStringArrayList("grantedScopes");
        editor.putString("grantedScopes", scopes == null ? "" : TextUtils.join(" ", scopes));
        editor.apply();
    }

    /** The stored account as a bundle; its "id" is null when no account is stored. */
    public static Bundle loadAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        Bundle account = new Bundle();
        for (String key : KEYS) {
            account.putString(key, prefs.getString(key, null));
        }
        String scopes = prefs.getString("grantedScopes", "");
        account.putStringArrayList("grantedScopes",
                scopes.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(scopes.split(" "))));
        return account;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
