/*
 * Stand-in for the sliding root menu library's CompositeTransformation (not served): applies several
 * transformations in order.
 */
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CompositeTransformation implements RootTransformation {
    private final List<RootTransformation> transformations;

    public CompositeTransformation(List<RootTransformation> transformations) {
        this.transformations = new ArrayList<>(transformations);
    }

    @Override
    public void transform(float progress, View rootView) {
        for (RootTransformation t : transformations) {
            t.transform(progress, rootView);
        }
    }
}
