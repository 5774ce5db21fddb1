package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltevan.transactionslistlite.widgets.LabeledEditText;

/**
 * Holds an icon and the labeled edit fields of a form.
 */
public final class LabeledFormViews {

    public final RelativeLayout root;
    public final ImageView icon;
    public final LabeledEditText field1;
    public final LabeledEditText field2;
    public final LabeledEditText field3;
    public final LabeledEditText field4;

    /**
     * field1 holds text1 and field2 holds note. field3 and field4 hold ref1 and ref2.
     */
    public LabeledFormViews(RelativeLayout root, ImageView ivIcon, LabeledEditText text1, LabeledEditText amount, LabeledEditText note, LabeledEditText ref1, LabeledEditText ref2) {
        this.root = root;
        this.icon = ivIcon;
        this.field1 = text1;
        this.field2 = note;
        this.field3 = ref1;
        this.field4 = ref2;
    }
}
