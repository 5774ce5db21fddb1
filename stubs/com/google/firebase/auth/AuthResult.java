/*
 * Stand-in for Firebase Auth's AuthResult (firebase-auth, whose service is not on this machine): the
 * result of a successful sign-in.
 */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
