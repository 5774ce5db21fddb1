/*
 * Holds a header's root layout and title text in final fields.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class HeaderViews {

    public final RelativeLayout root;
    public final TextView titleText;

    /**
     * The footer argument is not kept.
     */
    public HeaderViews(RelativeLayout root, LinearLayout footer, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }
}
