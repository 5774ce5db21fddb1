package app.binding;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltevan.transactionslistlite.widgets.ErrorBox;

/**
 * Holds the backup screen's views: the backup list with its error box and progress bar, the
 * sign-in panel, the backup button text and the last-backup text.
 */
public final class ListStatusViews {

    public final RelativeLayout root;
    public final ErrorBox errorBox;
    public final ListView listView;
    public final ProgressBar progressBar;
    public final RelativeLayout authRequiredContainer;
    public final TextView backupButtonText;
    public final TextView lastBackupText;

    /**
     * The header is not kept.
     */
    public ListStatusViews(RelativeLayout root, ErrorBox errorBox, LinearLayout header, ListView listView, ProgressBar progressBar, RelativeLayout authRequiredContainer, TextView backupButtonText, TextView lastBackupText) {
        this.root = root;
        this.errorBox = errorBox;
        this.listView = listView;
        this.progressBar = progressBar;
        this.authRequiredContainer = authRequiredContainer;
        this.backupButtonText = backupButtonText;
        this.lastBackupText = lastBackupText;
    }
}
