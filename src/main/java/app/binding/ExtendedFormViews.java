package app.binding;

import android.widget.RelativeLayout;

import com.beardedhen.androidbootstrap.BootstrapLabel;
import com.soltevan.transactionslistlite.widgets.LabeledEditText;

/**
 * Holds one label and eight labeled edit fields.
 */
public final class ExtendedFormViews {

    public final RelativeLayout root;
    public final BootstrapLabel label;
    public final LabeledEditText nameField;
    public final LabeledEditText emailField;
    public final LabeledEditText phoneField;
    public final LabeledEditText addressField;
    public final LabeledEditText noteField;
    public final LabeledEditText codeField;
    public final LabeledEditText amountField;
    public final LabeledEditText dateField;

    /**
     * Each parameter goes to the field with the same name. Pass them in the order name, email,
     * phone, address, note, code, amount, date. They all share one type, so a swapped pair still
     * compiles.
     */
    public ExtendedFormViews(RelativeLayout root, BootstrapLabel label, LabeledEditText nameField, LabeledEditText emailField, LabeledEditText phoneField, LabeledEditText addressField, LabeledEditText noteField, LabeledEditText codeField, LabeledEditText amountField, LabeledEditText dateField) {
        this.root = root;
        this.label = label;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.noteField = noteField;
        this.codeField = codeField;
        this.amountField = amountField;
        this.dateField = dateField;
    }
}
