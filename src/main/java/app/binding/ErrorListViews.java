/*
 * Groups a screen's root layout with its error box and list view; the constructor stores each
 * argument unchanged in a final field.
 */
package app.binding;

import android.widget.ListView;
import android.widget.RelativeLayout;

import com.soltevan.transactionslistlite.widgets.ErrorBox;

public final class ErrorListViews {

    public final RelativeLayout root;
    public final ErrorBox errorBox;
    public final ListView listView;

    public ErrorListViews(RelativeLayout root, ErrorBox errorBox, ListView listView) {
        this.root = root;
        this.errorBox = errorBox;
        this.listView = listView;
    }
}
