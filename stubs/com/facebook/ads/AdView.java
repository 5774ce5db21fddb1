/*
 * Stand-in for Meta Audience Network's banner AdView (audience-network-sdk; the ad network is not on
 * this machine). The network answers as an unfilled one: no banner is ever loaded, so the view shows
 * nothing and takes no space.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    /** No fill: nothing is loaded and the view stays empty. */
    public void loadAd() {
        if (destroyed) {
            throw new IllegalStateException("AdView " + placementId + " was destroyed");
        }
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
