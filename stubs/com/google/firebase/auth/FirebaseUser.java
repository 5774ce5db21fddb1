/*
 * Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served and its service is not on
 * this machine; members keep the names the app's code uses): the signed-in user, built from the
 * Google account's id token. A() is the display name, C() the photo's Uri.
 */
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String displayName;
    private final String photoUrl;

    FirebaseUser(String displayName, String photoUrl) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String A() {
        return displayName;
    }

    public Uri C() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
