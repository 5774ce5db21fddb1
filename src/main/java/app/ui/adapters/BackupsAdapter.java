/*
 * Lists backup files, each shown by a formatted timestamp next to a restore button. getView binds
 * the file to a holder kept in the row's tag. The click listener is created once per holder and
 * reads the holder's current file and the adapter's fragment when clicked. Callers replace backups
 * and notify the list themselves.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.google.api.services.drive.model.File;
import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;

import app.auth.AppUtils;
import app.binding.ButtonLabelViews;

import java.util.ArrayList;
import java.util.List;

public class BackupsAdapter extends BaseAdapter {

    public final Context context;
    public final BackupRestoreFragment fragment;
    public List<File> backups = new ArrayList<>();

    public BackupsAdapter(final Context context, final BackupRestoreFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public class BackupViewHolder {
        /**
         * Lets the click listener reach the fragment through the holder.
         */
        public final BackupsAdapter adapter = BackupsAdapter.this;

        public final ButtonLabelViews views;
        /**
         * Rebound each time getView reuses the row, so a click always acts on the backup the row
         * currently shows.
         */
        public File file;

        public BackupViewHolder(final ButtonLabelViews views) {
            this.views = views;
            // Attached once when the row is created. It is not re-attached on rebind, because it
            // reads the file at click time.
            views.button.setOnClickListener(new RestoreBackupClickListener(this));
        }
    }

    @Override
    public int getCount() {
        return backups.size();
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public Object getItem(final int position) {
        return position >= getCount() ? null : backups.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        BackupViewHolder holder;
        ButtonLabelViews views;

        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            // Inflated with no parent, so the layout's root must be a LinearLayout for the cast
            // below.
            View itemView = layoutInflater.inflate(R.layout.list_backups_item, null, false);
            BootstrapButton restoreButton = requireView(itemView, R.id.btnRestore);
            TextView timelineView = requireView(itemView, R.id.tvTimeline);
            LinearLayout root = (LinearLayout) itemView;
            view = root;
            views = new ButtonLabelViews(root, restoreButton, timelineView);
            holder = new BackupViewHolder(views);
            view.setTag(holder);
        } else
            holder = (BackupViewHolder) view.getTag();

        // Bind data to the views
        final File file = backups.get(position);

        // Set before the row is shown, so the restore listener never sees the previous row's file
        // on a recycled view.
        holder.file = file;
        // The label comes from the file's name, which formatTimestamp turns into display text.
        holder.views.label.setText(AppUtils.formatTimestamp(file.getName()));

        return view;
    }

    // Finds a view that the item layout must contain
    private static <T extends View> T requireView(final View root, final int id) {
        final T child = root.findViewById(id);
        if (child == null)
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        return child;
    }
}
