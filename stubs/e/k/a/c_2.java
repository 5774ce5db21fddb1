/*
 * Stand-in for the sliding root menu library's SlidingRootNavBuilder (not served; HomeActivity builds
 * the menu inline from these fields): the settings of a sliding root menu.
 */
package e.k.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    /** The activity whose content is wrapped. */
    public final Activity a_4;
    /** The container whose only child becomes the content; the activity's content frame when null. */
    public ViewGroup b;
    /** The menu view; inflated from d when null. */
    public View c;
    /** The menu layout resource. */
    public int d;
    /** Transformations of the content while the menu opens; scale and elevation when empty. */
    public final List<e.k.a.f.c_2> e_4 = new ArrayList<>();
    public final List<e.k.a.e.a> f = new ArrayList<>();
    public final List<e.k.a.e.b_2> g = new ArrayList<>();
    /** How far the content moves aside, in pixels. */
    public int h;
    /** The side of the menu: Gravity.LEFT or Gravity.RIGHT. */
    public int i = Gravity.LEFT;
    /** Whether the content takes clicks while the menu is open; when not, a click closes the menu. */
    public boolean j = true;

    public c_2(Activity activity) {
        a_4 = activity;
        h = a(180);
    }

    /** dp to pixels. */
    public int a(int dp) {
        return Math.round(a_4.getResources().getDisplayMetrics().density * dp);
    }
}
