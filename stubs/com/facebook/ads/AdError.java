/*
 * Stand-in for Meta Audience Network's AdError (audience-network-sdk; the ad network is not on this
 * machine): why a load failed.
 */
package com.facebook.ads;

public class AdError {
    /** The network had no ad to serve. */
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int errorCode;
    private final String errorMessage;

    private AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
