package app.binding;

import android.widget.RelativeLayout;

import com.beardedhen.androidbootstrap.BootstrapLabel;
import com.soltevan.transactionslistlite.widgets.LabeledEditText;

/**
 * Holds the account form's views: the opening balance label and eight labeled edit fields.
 */
public final class ExtendedFormViews {

    public final RelativeLayout root;
    public final BootstrapLabel label;
    public final LabeledEditText businessNameField;
    public final LabeledEditText emailField;
    public final LabeledEditText idField;
    public final LabeledEditText mobileField;
    public final LabeledEditText nameField;
    public final LabeledEditText notesField;
    public final LabeledEditText openingBalanceField;
    public final LabeledEditText websiteField;

    /**
     * Each parameter goes to the field with the same name. They all share one type, so a swapped
     * pair still compiles.
     */
    public ExtendedFormViews(RelativeLayout root, BootstrapLabel label, LabeledEditText businessNameField, LabeledEditText emailField, LabeledEditText idField, LabeledEditText mobileField, LabeledEditText nameField, LabeledEditText notesField, LabeledEditText openingBalanceField, LabeledEditText websiteField) {
        this.root = root;
        this.label = label;
        this.businessNameField = businessNameField;
        this.emailField = emailField;
        this.idField = idField;
        this.mobileField = mobileField;
        this.nameField = nameField;
        this.notesField = notesField;
        this.openingBalanceField = openingBalanceField;
        this.websiteField = websiteField;
    }
}
