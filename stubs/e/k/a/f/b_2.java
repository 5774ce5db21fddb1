/*
 * Stand-in for the sliding root menu library's ElevationTransformation (not served): raises the
 * content up to endElevation pixels as the menu opens.
 */
package e.k.a.f;

import android.os.Build;
import android.view.View;

public class b_2 implements c_2 {
    private final float endElevation;

    public b_2(float endElevation) {
        this.endElevation = endElevation;
    }

    @Override
    public void a(float progress, View rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rootView.setElevation(endElevation * progress);
        }
    }
}
