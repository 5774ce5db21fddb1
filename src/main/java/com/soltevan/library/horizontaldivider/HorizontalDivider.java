/*
 * A row made of a title between two divider lines, inflated from a layout and added as this
 * layout's only child. The constructor reads a title and an integer position from styled
 * attributes. The integer position maps to LEFT, CENTER or RIGHT, and the chosen position hides at
 * most one of the two lines. The view fields are filled in initView, so setTitle and setPosition
 * work only after construction.
 */
package com.soltevan.library.horizontaldivider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltevan.transactionslistlite.R;

import app.ui.attrs.ThemeAttrs;

public class HorizontalDivider extends RelativeLayout {
    public View container;
    public View leftDivider;
    public View rightDivider;
    public TextView titleView;

    public final void initView(Context context, AttributeSet set) {
        // From ThemeAttrs.switchAttrs, index 1 is the title and index 0 the position, which
        // defaults to 2 and so becomes CENTER.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(set,
                ThemeAttrs.switchAttrs,
                0, 0
        );
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent, so its children are looked up on container and
        // container is attached at the end of initView.
        container = inflater.inflate(R.layout.horizontal_divider, null, false);
        leftDivider = container.findViewById(R.id.vLeft);
        rightDivider = container.findViewById(R.id.vRight);
        titleView = container.findViewById(R.id.tvTitle);
        // Both setters use the views found above, so they must run after the lookups; the finally
        // block recycles the TypedArray even if reading throws.
        try {
            setTitle(typedArray.getString(1));
            setPosition(typedArray.getInt(0, 2));
        } finally {
            typedArray.recycle();
        }
        addView(container);
    }

    public HorizontalDivider(Context context, AttributeSet set) {
        super(context, set);
        // initView is final, so a subclass cannot override a method that the constructor calls on
        // a partly built object.
        initView(context, set);
    }


    public void setPosition(int position) {
        // 1 = left, 3 = right, any other value is centered
        Position pos = Position.CENTER;
        if (position == 1) {
            pos = Position.LEFT;
        } else if (position == 3) {
            pos = Position.RIGHT;
        }
        setPosition(pos);
    }

    /**
     * Each case sets both lines, so moving between positions never leaves a line hidden by an
     * earlier call.
     */
    public void setPosition(Position position) {
        switch (position) {
            case LEFT:
                leftDivider.setVisibility(GONE);
                rightDivider.setVisibility(VISIBLE);
                break;
            case CENTER:
                leftDivider.setVisibility(VISIBLE);
                rightDivider.setVisibility(VISIBLE);
                break;
            case RIGHT:
                leftDivider.setVisibility(VISIBLE);
                rightDivider.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public enum Position {
        LEFT, CENTER, RIGHT
    }

}
