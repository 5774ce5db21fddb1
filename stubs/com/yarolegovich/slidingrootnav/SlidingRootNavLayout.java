/*
 * Stand-in for the sliding root menu library's SlidingRootNavLayout (not served): holds the menu under the content; opening moves the content aside (and transforms it)
 * so the menu shows, closing puts it back.
 */
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
    /** Told the open fraction whenever it changes. */
    public final List<DragListener> dragListeners = new ArrayList<>();
    /** Told when a move starts and where it ended. */
    public final List<DragStateListener> dragStateListeners = new ArrayList<>();
    /** Whether the menu is closed. */
    public boolean menuClosed = true;

    private RootTransformation rootTransformation;
    private View rootView;
    private int maxDragDistance;
    private int gravity = Gravity.LEFT;
    private boolean contentClickableWhenMenuOpened = true;
    private boolean menuLocked;
    private float progress;

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    public void setRootTransformation(RootTransformation transformation) {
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
    public SlidingRootNavLayout getLayout() {
        return this;
    }

    /** Opens the menu to the given fraction (1 = fully open). The move is immediate. */
    public void changeMenuVisibility(boolean animated, float target) {
        moveTo(target);
    }

    /** Closes the menu. */
    public void closeMenu() {
        moveTo(0F);
    }

    private void moveTo(float target) {
        if (menuLocked || rootView == null) {
            return;
        }
        for (DragStateListener l : dragStateListeners) {
            l.onDragStart();
        }
        progress = Math.max(0F, Math.min(1F, target));
        rootView.setTranslationX((gravity == Gravity.RIGHT ? -1 : 1) * maxDragDistance * progress);
        if (rootTransformation != null) {
            rootTransformation.transform(progress, rootView);
        }
        menuClosed = progress == 0F;
        for (DragListener l : dragListeners) {
            l.onDrag(progress);
        }
        for (DragStateListener l : dragStateListeners) {
            l.onDragEnd(!menuClosed);
        }
    }

    /** While the menu is open and the content takes no clicks, a tap on the content closes the menu. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !menuClosed && !contentClickableWhenMenuOpened && onContent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!menuClosed && !contentClickableWhenMenuOpened && onContent(ev)) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                closeMenu();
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
