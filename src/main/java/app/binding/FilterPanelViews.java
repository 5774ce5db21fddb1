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
 * Holds the filter panel views: an expandable layout, a JRSpinner, a category Spinner, two date
 * pickers, and the result list with its error box.
 */
public final class FilterPanelViews {

    public final RelativeLayout root;
    public final ErrorBox errorBox;
    public final ExpandableLayout expandableLayout;
    public final ImageView icon;
    public final JRSpinner spinner;
    public final LabeledDatePicker datePicker1;
    public final LabeledDatePicker datePicker2;
    public final ListView listView;
    public final Spinner categorySpinner;

    /**
     * iv goes to icon and category goes to categorySpinner. datePicker1 and datePicker2 keep their
     * order.
     */
    public FilterPanelViews(RelativeLayout root, ErrorBox errorBox, ExpandableLayout expandableLayout, ImageView iv, JRSpinner spinner, LabeledDatePicker datePicker1, LabeledDatePicker datePicker2, ListView listView, Spinner category) {
        this.root = root;
        this.errorBox = errorBox;
        this.expandableLayout = expandableLayout;
        this.icon = iv;
        this.spinner = spinner;
        this.datePicker1 = datePicker1;
        this.datePicker2 = datePicker2;
        this.listView = listView;
        this.categorySpinner = category;
    }
}
