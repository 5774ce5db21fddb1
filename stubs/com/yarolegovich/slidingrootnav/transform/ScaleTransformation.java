/*
 * Stand-in for the sliding root menu library's ScaleTransformation (not served): shrinks the content
 * from full size to endScale as the menu opens.
 */
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

public class ScaleTransformation implements RootTransformation {
    private final float endScale;

    public ScaleTransformation(float endScale) {
        this.endScale = endScale;
    }

    @Override
    public void transform(float progress, View rootView) {
        float scale = 1F - (1F - endScale) * progress;
        rootView.setScaleX(scale);
        rootView.setScaleY(scale);
    }
}
