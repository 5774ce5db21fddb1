package com.soltevan.library.nonscrolllistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that takes the full height of all its rows, so it can sit inside a ScrollView and
 * never scrolls by itself.
 */
public class NonScrollListView extends ListView {

    public NonScrollListView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a measure spec can carry, as an upper bound, makes the list measure
        // every row instead of the height its parent offers.
        int expandedSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandedSpec);
    }
}
