/*
 * Stand-in for Firebase Analytics (firebase-analytics; Google's analytics service is not on this
 * machine). The app only obtains the instance; it logs no events.
 */
package com.google.firebase.analytics;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /** Also starts the default FirebaseApp with this context. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        FirebaseApp.initializeApp(context);
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
