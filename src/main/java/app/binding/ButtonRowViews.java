package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;

/**
 * Holds one button row: an action button, an icon, and title and subtitle texts. All fields are
 * final and set once in the constructor.
 */
public final class ButtonRowViews {

    public final LinearLayout root;
    public final BootstrapButton actionButton;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;

    public ButtonRowViews(LinearLayout root, BootstrapButton actionButton, ImageView iconView, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
