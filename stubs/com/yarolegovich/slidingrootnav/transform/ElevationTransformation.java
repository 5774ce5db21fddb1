/*
 * Stand-in for the sliding root menu library's ElevationTransformation (not served): raises the
 * content up to endElevation pixels as the menu opens.
 */
package com.yarolegovich.slidingrootnav.transform;

import android.os.Build;
import android.view.View;

public class ElevationTransformation implements RootTransformation {
    private final float endElevation;

    public ElevationTransformation(float endElevation) {
        this.endElevation = endElevation;
    }

    @Override
    public void transform(float progress, View rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rootView.setElevation(endElevation * progress);
        }
    }
}
