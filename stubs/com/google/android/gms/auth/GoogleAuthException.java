/*
 * Stand-in for Google Play services' GoogleAuthException (play-services-auth-base, not on this
 * machine), which google-api-client-android's GoogleAccountCredential catches and wraps.
 */
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
