/*
 * Process-wide setup, run once when the Application is created. It registers the icon fonts and
 * initializes the ad SDK. It stores the analytics instance in a static field and subscribes this
 * install to a messaging topic without waiting for the result.
 */
package com.soltevan.transactionslistlite;

import android.app.Application;
import android.graphics.Typeface;

import com.beardedhen.androidbootstrap.TypefaceProvider;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.auth.TopicSubscribeListener;

public class App extends Application {
    /**
     * Set in onCreate, so it is null before the Application has been created.
     */
    public static FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers the bundled icon fonts by file name
        TypefaceProvider.registerDefaultIconSets();
        AudienceNetworkAds.initialize(this);
        analytics = FirebaseAnalytics.getInstance(this);
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance();
        }
        // The subscription completes asynchronously; its outcome goes to the shared
        // TopicSubscribeListener instance.
        messaging.subscribeToTopic("DEFAULT_TLL").addOnCompleteListener(TopicSubscribeListener.INSTANCE);
    }

}
