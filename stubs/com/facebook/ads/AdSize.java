/*
 * Stand-in for Meta Audience Network's AdSize (audience-network-sdk; the ad network is not on this
 * machine): a banner size.
 */
package com.facebook.ads;

public class AdSize {
    /** Full width, 50 dp high. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
