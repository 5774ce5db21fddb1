/*
 * Stand-in for Meta Audience Network's AudienceNetworkAds (audience-network-sdk; the ad network is
 * not on this machine): records that the SDK was started.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = context != null;
    }
}
