/*
 * Stand-in for Meta Audience Network's InterstitialAdListener (audience-network-sdk; the ad network is
 * not on this machine): what an interstitial reports.
 */
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
