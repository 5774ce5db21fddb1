/*
 * Lists backups kept on Google Drive and hands backup, restore and sign-in actions to helper
 * objects. bindViews creates or reuses the shared AuthManager and builds the backup and restore
 * sessions, the adapter and the ad manager. initData attaches the adapter and the error box
 * callback, then calls connectDrive. When signed in, connectDrive builds an authorised Drive
 * client for the file scope, wraps it in a DriveService and loads the backup list off the main
 * thread; otherwise it shows the sign-in-required container. driveService is assigned only by
 * connectDrive, so loadBackups needs a successful connect first.
 */
package com.soltevan.transactionslistlite.fragments;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.util.Preconditions;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.widgets.ErrorBox;

import app.auth.AppUtils;
import app.auth.AuthManager;
import app.backup.BackupSession;
import app.backup.DriveService;
import app.backup.InterstitialAdManager;
import app.backup.ListBackupFilesTask;
import app.backup.RestoreSession;
import app.base.BaseFragment;
import app.binding.ListStatusViews;
import app.ui.BackupClickListener;
import app.ui.BackupListLoadedListener;
import app.ui.BackupStartCallback;
import app.ui.adapters.BackupsAdapter;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Objects;

public class BackupRestoreFragment extends BaseFragment {
    public static final int REQUEST_CODE = 0;

    public ListStatusViews binding;

    /**
     * Null until connectDrive succeeds.
     */
    public DriveService driveService;

    public BackupsAdapter backupsAdapter;

    public BackupSession backupSession;

    public AuthManager authManager;

    public RestoreSession restoreSession;

    public InterstitialAdManager adManager;


    @Override
    public void bindViews() {
        // Creates the process-wide AuthManager on first use and reuses it afterwards.
        if (AuthManager.instance == null) {
            AuthManager.instance = new AuthManager(activity);
        }
        authManager = AuthManager.instance;
        backupSession = new BackupSession(activity, this);
        restoreSession = new RestoreSession(activity, this);
        backupsAdapter = new BackupsAdapter(activity, this);
        adManager = new InterstitialAdManager(activity);
    }

    /**
     * Needs driveService, which only connectDrive assigns. The file listing runs on the
     * DriveService executor, and BackupListLoadedListener receives the result.
     */
    public final void loadBackups() {
        AppUtils.showViewAt(View.VISIBLE, binding.progressBar, binding.listView);

        DriveService driveService = this.driveService;
        // The listing runs on the DriveService executor; the success listener is posted to the
        // main thread so it can update views, and only a successful result reaches it.
        Task<List<File>> task = Tasks.call(driveService.executor, new ListBackupFilesTask(driveService));
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new BackupListLoadedListener(this));
    }

    public final void connectDrive() {
        if (authManager != null && authManager.isSignedIn()) {
            Context context = authManager.context;
            // The account last signed in through Google Sign-In supplies the email for the
            // credential.
            GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(context);

            // OAuth2 credential for the Drive file scope, scopes joined with a space
            Set<String> scopes = Collections.singleton("https://www.googleapis.com/auth/drive.file");
            // checkArgument throws IllegalArgumentException on an empty scope set; scopes "A" and
            // "B" would join as "A B", and the single scope here is appended with no separator.
            Preconditions.checkArgument(scopes != null && scopes.iterator().hasNext());
            Iterator<String> iterator = scopes.iterator();
            StringBuilder builder = new StringBuilder();
            Appendable appendable = builder;
            try {
                if (iterator.hasNext()) {
                    Object part = iterator.next();
                    Objects.requireNonNull(part);
                    appendable.append(part instanceof CharSequence ? (CharSequence) part : part.toString());
                    while (iterator.hasNext()) {
                        appendable.append(String.valueOf(' '));
                        part = iterator.next();
                        Objects.requireNonNull(part);
                        appendable.append(part instanceof CharSequence ? (CharSequence) part : part.toString());
                    }
                }
            } catch (IOException e) {
                // StringBuilder's append never throws IOException; the catch only satisfies
                // Appendable's signature.
                throw new AssertionError(e);
            }
            // The "oauth2: " prefix followed by the joined scopes forms the scope string passed to
            // the credential.
            GoogleAccountCredential googleAccountCredential = new GoogleAccountCredential(context, "oauth2: " + builder);

            Account account;
            // With no email the selected account is null; otherwise a "com.google" account type
            // with that email is used.
            if (googleSignInAccount.getEmail() == null) {
                account = null;
            } else {
                account = new Account(googleSignInAccount.getEmail(), "com.google");
            }
            googleAccountCredential.setSelectedAccount(account);

            // The application name sent to Drive comes from the app_name string resource.
            // The drive.rootUrl system property, when set, points the client at another server.
            Drive googleDriveService = new Drive.Builder(
                    new NetHttpTransport(),
                    new GsonFactory(),
                    googleAccountCredential)
                    .setApplicationName(context.getString(R.string.app_name))
                    .setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL))
                    .build();

            // Set before loadBackups, which reads this field.
            driveService = new DriveService(googleDriveService);
            binding.authRequiredContainer.setVisibility(View.GONE);
            loadBackups();
        } else {
            // Not signed in: the sign-in prompt is shown and no Drive client is built.
            binding.authRequiredContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_backup_restore, null, false);
        // Every view of the layout is required; the id of the first missing one is reported.
        int missingId;
        // Each lookup stores its id in missingId first, so a break leaves the unfound id and skips
        // the return to reach the throw.
        views:
        {
            missingId = R.id.ebAuthRequired;
            ErrorBox ebAuthRequired = view.findViewById(R.id.ebAuthRequired);
            if (ebAuthRequired == null) {
                break views;
            }
            missingId = R.id.llHeader;
            LinearLayout llHeader = view.findViewById(R.id.llHeader);
            if (llHeader == null) {
                break views;
            }
            missingId = R.id.lvBackups;
            ListView lvBackups = view.findViewById(R.id.lvBackups);
            if (lvBackups == null) {
                break views;
            }
            missingId = R.id.pbBackups;
            ProgressBar pbBackups = view.findViewById(R.id.pbBackups);
            if (pbBackups == null) {
                break views;
            }
            missingId = R.id.rlErrorAuthRequired;
            RelativeLayout rlErrorAuthRequired = view.findViewById(R.id.rlErrorAuthRequired);
            if (rlErrorAuthRequired == null) {
                break views;
            }
            missingId = R.id.tvBtnBackup;
            TextView tvBtnBackup = view.findViewById(R.id.tvBtnBackup);
            if (tvBtnBackup == null) {
                break views;
            }
            missingId = R.id.tvLastBackup;
            TextView tvLastBackup = view.findViewById(R.id.tvLastBackup);
            if (tvLastBackup == null) {
                break views;
            }
            RelativeLayout root = (RelativeLayout) view;
            binding = new ListStatusViews(root, ebAuthRequired, llHeader, lvBackups, pbBackups,
                    rlErrorAuthRequired, tvBtnBackup, tvLastBackup);
            rootView = root;
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
            return;
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void initData() {
        binding.listView.setAdapter(backupsAdapter);
        binding.errorBox.setActionCallback(new BackupStartCallback(this));

        // Runs after the adapter is attached; binding must already exist, so onCreate has to come
        // before this.
        connectDrive();
    }

    @Override
    public void setupListeners() {
        binding.backupButtonText.setOnClickListener(new BackupClickListener(this));
    }

    @Override
    public void loadData() {
    }
}
