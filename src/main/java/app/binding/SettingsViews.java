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
 * Holds the settings screen views: two buttons, a label, a divider, a spinner, a date picker,
 * three labeled fields and two switches.
 */
public final class SettingsViews {

    public final RelativeLayout root;
    public final BootstrapButton button1;
    public final BootstrapButton button2;
    public final BootstrapLabel label;
    public final HorizontalDivider divider;
    public final JRSpinner spinner;
    public final LabeledDatePicker datePicker;
    public final LabeledEditText field1;
    public final LabeledEditText field2;
    public final LabeledEditText field3;
    public final AdvanceSwitch switch1;
    public final AdvanceSwitch switch2;

    /**
     * field1 takes stepAlphaNum, field2 takes stepPassword and field3 takes services. label and
     * divider take label1 and divider1. The LabeledEditText parameters share one type, so a change
     * in their order still compiles.
     */
    public SettingsViews(RelativeLayout root, BootstrapButton button1, BootstrapButton button2, BootstrapLabel label1, HorizontalDivider divider1, JRSpinner spinner, LabeledDatePicker datePicker, LabeledEditText stepAlphaNum, LabeledEditText stepText, LabeledEditText stepPassword, LabeledEditText services, AdvanceSwitch switch1, AdvanceSwitch switch2) {
        this.root = root;
        this.button1 = button1;
        this.button2 = button2;
        this.label = label1;
        this.divider = divider1;
        this.spinner = spinner;
        this.datePicker = datePicker;
        this.field1 = stepAlphaNum;
        this.field2 = stepPassword;
        this.field3 = services;
        this.switch1 = switch1;
        this.switch2 = switch2;
    }
}
