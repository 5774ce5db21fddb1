/*
 * Stand-in for the sliding root menu library's CompositeTransformation (not served): applies several
 * transformations in order.
 */
package e.k.a.f;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class a implements c_2 {
    private final List<c_2> transformations;

    public a(List<c_2> transformations) {
        this.transformations = new ArrayList<>(transformations);
    }

    @Override
    public void a(float progress, View rootView) {
        for (c_2 t : transformations) {
            t.a(progress, rootView);
        }
    }
}
