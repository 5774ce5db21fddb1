/*
 * Stand-in for Firebase Auth's GoogleAuthCredential (firebase-auth is not served and its sign-in
 * service is not on this machine): the Google account's id token handed to FirebaseAuth.
 */
package com.google.firebase.auth;

public class GoogleAuthCredential {
    public final String idToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        this.idToken = idToken;
    }
}
