/*
 * Stand-in for the sliding root menu library's RootTransformation (not served): changes the content
 * view as the menu opens.
 */
package e.k.a.f;

import android.view.View;

public interface c_2 {
    /** @param progress 0 closed to 1 open */
    void a(float progress, View rootView);
}
