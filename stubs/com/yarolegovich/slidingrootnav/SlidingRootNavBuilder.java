/*
 * Stand-in for the sliding root menu library's SlidingRootNavBuilder (not served; HomeActivity builds
 * the menu inline from these fields): the settings of a sliding root menu.
 */
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavBuilder {
    /** The activity whose content is wrapped. */
    public final Activity activity;
    /** The container whose only child becomes the content; the activity's content frame when null. */
    public ViewGroup contentView;
    /** The menu view; inflated from menuLayoutRes when null. */
    public View menuView;
    /** The menu layout resource. */
    public int menuLayoutRes;
    /** Transformations of the content while the menu opens; scale and elevation when empty. */
    public final List<RootTransformation> transformations = new ArrayList<>();
    public final List<DragListener> dragListeners = new ArrayList<>();
    public final List<DragStateListener> dragStateListeners = new ArrayList<>();
    /** How far the content moves aside, in pixels. */
    public int dragDistance;
    /** The side of the menu: Gravity.LEFT or Gravity.RIGHT. */
    public int gravity = Gravity.LEFT;
    /** Whether the content takes clicks while the menu is open; when not, a click closes the menu. */
    public boolean contentClickableWhenMenuOpened = true;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
        dragDistance = dpToPx(180);
    }

    /** dp to pixels. */
    public int dpToPx(int dp) {
        return Math.round(activity.getResources().getDisplayMetrics().density * dp);
    }
}
