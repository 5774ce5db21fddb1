/*
 * Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served and its service is not on
 * this machine): the signed-in user, built from the Google account's id token.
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

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
