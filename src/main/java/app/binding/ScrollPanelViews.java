package app.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Holds a scroll view, six icons kept in order from icon1 to icon6, and a title text. Fields are
 * assigned only in the constructor.
 */
public final class ScrollPanelViews {

    public final ScrollView scrollView;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final TextView titleText;

    public ScrollPanelViews(ScrollView scrollView, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, TextView summaryText, TextView titleText) {
        this.scrollView = scrollView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.titleText = titleText;
    }
}
