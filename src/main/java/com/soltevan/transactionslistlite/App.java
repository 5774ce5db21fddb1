package com.soltevan.transactionslistlite;

import android.app.Application;
import android.graphics.Typeface;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import e.c.a.g_2;
import e.c.a.i.b_2;
import e.c.a.i.c_2;
import e.c.a.i.d_2;
import e.c.a.i.e_2;
import e.f.d.z.j_2;

import app.auth.TopicSubscribeListener;

import java.util.Map;

public class App extends Application {
    public static FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        Map<CharSequence, Typeface> typefaces = g_2.a;
        b_2 fontAwesome = new b_2();
        e_2 typicons = new e_2();
        d_2 materialIcons = new d_2();
        // Registers the bundled icon fonts by file name
        Map<CharSequence, c_2> iconFonts = g_2.b;
        // The keys are the font file names and must match them exactly.
        iconFonts.put("fontawesome-webfont-v470.ttf", fontAwesome);
        iconFonts.put("typicons-v207.ttf", typicons);
        iconFonts.put("MaterialIcons-Regular.ttf", materialIcons);
        AudienceNetworkAds.initialize(this);
        analytics = FirebaseAnalytics.getInstance(this);
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(e.f.d.d_2.c());
        }
        messaging.f.o(new j_2("DEFAULT_TLL")).b(TopicSubscribeListener.INSTANCE);
    }

}
