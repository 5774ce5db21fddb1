package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;

/**
 * Holds one button row: an action button, an icon, and message and title texts. All fields are
 * final and set once in the constructor.
 */
public final class ButtonRowViews {

    public final LinearLayout root;
    public final BootstrapButton actionButton;
    public final ImageView iconView;
    public final TextView messageText;
    public final TextView titleText;

    public ButtonRowViews(LinearLayout root, BootstrapButton actionButton, ImageView iconView, TextView messageText, TextView titleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
