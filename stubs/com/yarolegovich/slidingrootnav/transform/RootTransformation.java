/*
 * Stand-in for the sliding root menu library's RootTransformation (not served): changes the content
 * view as the menu opens.
 */
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

public interface RootTransformation {
    /** @param progress 0 closed to 1 open */
    void transform(float progress, View rootView);
}
