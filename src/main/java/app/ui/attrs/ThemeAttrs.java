package app.ui.attrs;

import com.soltevan.transactionslistlite.R;

public final class ThemeAttrs {
    /**
     * These ids are in ascending order; keep that order when editing.
     * res/values/attrs.xml declares position before heading, which keeps them ascending.
     */
    public static final int[] switchAttrs = new int[] {
            R.attr.position,
            R.attr.heading
    };
}
