package app.binding;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltevan.transactionslistlite.widgets.ErrorBox;

/**
 * Holds the views for a list, together with its error box, progress bar, and title and message
 * texts.
 */
public final class ListStatusViews {

    public final RelativeLayout root;
    public final ErrorBox errorBox;
    public final ListView listView;
    public final ProgressBar progressBar;
    public final RelativeLayout emptyContainer;
    public final TextView titleText;
    public final TextView messageText;

    /**
     * titleText and messageText take tvTitle and tvDescription.
     */
    public ListStatusViews(RelativeLayout root, ErrorBox errorBox, LinearLayout emptyState, ListView listView, ProgressBar progressBar, RelativeLayout progressContainer, TextView tvTitle, TextView tvDescription) {
        this.root = root;
        this.errorBox = errorBox;
        this.listView = listView;
        this.progressBar = progressBar;
        this.emptyContainer = progressContainer;
        this.titleText = tvTitle;
        this.messageText = tvDescription;
    }
}
