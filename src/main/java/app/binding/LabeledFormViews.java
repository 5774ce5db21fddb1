/*
 * Stores a root layout, the logo image and four labeled edit fields as final fields set once by
 * the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltevan.transactionslistlite.widgets.LabeledEditText;

/**
 * Holds the business form's views: the logo and the labeled edit fields.
 */
public final class LabeledFormViews {

    public final RelativeLayout root;
    public final ImageView logoView;
    public final LabeledEditText emailField;
    public final LabeledEditText mobileField;
    public final LabeledEditText nameField;
    public final LabeledEditText ownerNameField;

    /**
     * The id field is not kept.
     */
    public LabeledFormViews(RelativeLayout root, ImageView logoView, LabeledEditText emailField, LabeledEditText idField, LabeledEditText mobileField, LabeledEditText nameField, LabeledEditText ownerNameField) {
        // The five LabeledEditText parameters share one type, so arguments passed in the wrong
        // order still compile and land in the wrong fields.
        this.root = root;
        this.logoView = logoView;
        this.emailField = emailField;
        this.mobileField = mobileField;
        this.nameField = nameField;
        this.ownerNameField = ownerNameField;
    }
}
