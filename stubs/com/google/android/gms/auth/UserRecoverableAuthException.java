/*
 * Stand-in for Google Play services' UserRecoverableAuthException (play-services-auth-base, not on
 * this machine), which google-api-client-android's GoogleAccountCredential catches and wraps.
 */
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    /** The intent that lets the user fix the problem. */
    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
