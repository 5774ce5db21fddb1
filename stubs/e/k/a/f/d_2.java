/*
 * Stand-in for the sliding root menu library's ScaleTransformation (not served): shrinks the content
 * from full size to endScale as the menu opens.
 */
package e.k.a.f;

import android.view.View;

public class d_2 implements c_2 {
    private final float endScale;

    public d_2(float endScale) {
        this.endScale = endScale;
    }

    @Override
    public void a(float progress, View rootView) {
        float scale = 1F - (1F - endScale) * progress;
        rootView.setScaleX(scale);
        rootView.setScaleY(scale);
    }
}
