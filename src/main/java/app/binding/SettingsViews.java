package app.binding;

import android.widget.RelativeLayout;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapLabel;
import com.soltevan.library.advanceswitch.AdvanceSwitch;
import com.soltevan.library.horizontaldivider.HorizontalDivider;
import com.soltevan.transactionslistlite.widgets.LabeledDatePicker;
import com.soltevan.transactionslistlite.widgets.LabeledEditText;

import jrizani.jrspinner.JRSpinner;

/**
 * Holds the add-transaction form's views: the credit and debit buttons, the profile set-up label, a
 * divider, the account spinner, the date picker, three labeled fields and the two receipt switches.
 */
public final class SettingsViews {

    public final RelativeLayout root;
    public final BootstrapButton creditButton;
    public final BootstrapButton debitButton;
    public final BootstrapLabel profileSetupLabel;
    public final HorizontalDivider notifyDivider;
    public final JRSpinner accountSpinner;
    public final LabeledDatePicker datePicker;
    public final LabeledEditText amountField;
    public final LabeledEditText notesField;
    public final LabeledEditText referenceField;
    public final AdvanceSwitch emailSwitch;
    public final AdvanceSwitch smsSwitch;

    /**
     * The id field is not kept. The LabeledEditText parameters share one type, so a change in their
     * order still compiles.
     */
    public SettingsViews(RelativeLayout root, BootstrapButton creditButton, BootstrapButton debitButton, BootstrapLabel profileSetupLabel, HorizontalDivider notifyDivider, JRSpinner accountSpinner, LabeledDatePicker datePicker, LabeledEditText amount, LabeledEditText id, LabeledEditText notes, LabeledEditText referenceId, AdvanceSwitch emailSwitch, AdvanceSwitch smsSwitch) {
        this.root = root;
        this.creditButton = creditButton;
        this.debitButton = debitButton;
        this.profileSetupLabel = profileSetupLabel;
        this.notifyDivider = notifyDivider;
        this.accountSpinner = accountSpinner;
        this.datePicker = datePicker;
        this.amountField = amount;
        this.notesField = notes;
        this.referenceField = referenceId;
        this.emailSwitch = emailSwitch;
        this.smsSwitch = smsSwitch;
    }
}
