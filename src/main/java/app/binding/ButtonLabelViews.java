/*
 * Holds a row's root layout, its bootstrap button and its text label, each in a final field set
 * once by the constructor.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;

public final class ButtonLabelViews {

    public final LinearLayout root;
    public final BootstrapButton button;
    public final TextView label;

    public ButtonLabelViews(LinearLayout root, BootstrapButton button, TextView label) {
        this.root = root;
        this.button = button;
        this.label = label;
    }
}
