package app.binding;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.soltevan.transactionslistlite.widgets.ErrorBox;
import com.soltevan.transactionslistlite.widgets.LabeledDatePicker;

import jrizani.jrspinner.JRSpinner;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds the filter panel views: an expandable layout, the sort icon, the account JRSpinner, the type
 * Spinner, the end and start date pickers, and the result list with its error box.
 */
public final class FilterPanelViews {

    public final RelativeLayout root;
    public final ErrorBox errorBox;
    public final ExpandableLayout expandableLayout;
    public final ImageView sortIcon;
    public final JRSpinner accountSpinner;
    public final LabeledDatePicker endDatePicker;
    public final LabeledDatePicker startDatePicker;
    public final ListView listView;
    public final Spinner typeSpinner;

    public FilterPanelViews(RelativeLayout root, ErrorBox errorBox, ExpandableLayout expandableLayout, ImageView sortIcon, JRSpinner accountSpinner, LabeledDatePicker endDatePicker, LabeledDatePicker startDatePicker, ListView listView, Spinner typeSpinner) {
        this.root = root;
        this.errorBox = errorBox;
        this.expandableLayout = expandableLayout;
        this.sortIcon = sortIcon;
        this.accountSpinner = accountSpinner;
        this.endDatePicker = endDatePicker;
        this.startDatePicker = startDatePicker;
        this.listView = listView;
        this.typeSpinner = typeSpinner;
    }
}
