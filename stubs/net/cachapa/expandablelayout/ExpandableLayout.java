// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (the expandable-layout library, not
// served here). A FrameLayout that is either expanded, showing its children, or collapsed, with
// its children gone. It starts collapsed and changes state at once, without animation. Only the
// members the app calls: setExpanded and isExpanded.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded = false;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * animate is accepted for the callers' sake; the change is always immediate.
     */
    public void setExpanded(boolean expand, boolean animate) {
        expanded = expand;
        for (int i = 0; i < getChildCount(); i++) {
            applyState(getChildAt(i));
        }
    }

    // Children inflated from XML arrive after the constructor and take the current state.
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        applyState(child);
    }

    private void applyState(View child) {
        child.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
