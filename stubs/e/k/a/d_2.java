/*
 * Stand-in for the sliding root menu library's SlidingRootNavLayout (not served; names as HomeActivity
 * uses them): holds the menu under the content; opening moves the content aside (and transforms it)
 * so the menu shows, closing puts it back. f tells whether the menu is closed.
 */
package e.k.a;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class d_2 extends FrameLayout implements b_2 {
    /** Told the open fraction whenever it changes. */
    public final List<e.k.a.e.a> o = new ArrayList<>();
    /** Told when a move starts and where it ended. */
    public final List<e.k.a.e.b_2> p = new ArrayList<>();
    /** Whether the menu is closed. */
    public boolean f = true;

    private e.k.a.f.c_2 rootTransformation;
    private View rootView;
    private int maxDragDistance;
    private int gravity = Gravity.LEFT;
    private boolean contentClickableWhenMenuOpened = true;
    private boolean menuLocked;
    private float progress;

    public d_2(Context context) {
        super(context);
    }

    public void setRootTransformation(e.k.a.f.c_2 transformation) {
        rootTransformation = transformation;
    }

    public void setMaxDragDistance(int px) {
        maxDragDistance = px;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setRootView(View view) {
        rootView = view;
    }

    public void setContentClickableWhenMenuOpened(boolean clickable) {
        contentClickableWhenMenuOpened = clickable;
    }

    /** A locked menu stays as it is. */
    public void setMenuLocked(boolean locked) {
        menuLocked = locked;
    }

    @Override
    public d_2 getLayout() {
        return this;
    }

    /** Opens the menu to the given fraction (1 = fully open). The move is immediate. */
    public void b(boolean animated, float target) {
        moveTo(target);
    }

    /** Closes the menu. */
    public void c() {
        moveTo(0F);
    }

    private void moveTo(float target) {
        if (menuLocked || rootView == null) {
            return;
        }
        for (e.k.a.e.b_2 l : p) {
            l.a();
        }
        progress = Math.max(0F, Math.min(1F, target));
        rootView.setTranslationX((gravity == Gravity.RIGHT ? -1 : 1) * maxDragDistance * progress);
        if (rootTransformation != null) {
            rootTransformation.a(progress, rootView);
        }
        f = progress == 0F;
        for (e.k.a.e.a l : o) {
            l.a(progress);
        }
        for (e.k.a.e.b_2 l : p) {
            l.b(!f);
        }
    }

    /** While the menu is open and the content takes no clicks, a tap on the content closes the menu. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !f && !contentClickableWhenMenuOpened && onContent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!f && !contentClickableWhenMenuOpened && onContent(ev)) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                c();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean onContent(MotionEvent ev) {
        Rect r = new Rect();
        rootView.getHitRect(r);
        return r.contains((int) ev.getX(), (int) ev.getY());
    }
}
