/*
 * Robolectric tests for signing in from the side menu and for backing up to, listing from and
 * restoring from a Drive server that setUp starts in a fresh temporary folder and stop shuts down.
 * Sign-in is answered by building the sign-in hub activity from the intent home started and
 * passing its result back. The helpers build on one another: signedInHome signs in, seedData
 * writes one account, one transaction and the business, backUp confirms the premium prompt and
 * waits for the success dialog, and restoreFirst restores the first listed backup. Results are
 * checked both on screen and on the server, through a Drive client from drive().
 */
package com.soltevan.transactionslistlite;

import static com.soltevan.transactionslistlite.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;
import com.soltevan.transactionslistlite.tables.Account;
import com.soltevan.transactionslistlite.tables.Business;
import com.soltevan.transactionslistlite.tables.Transaction;

import app.auth.AppUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import standin.drive.DriveStandInServer;

/** Sign-in from the side menu, and backup, list and restore against the Drive stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    /**
     * A new folder for each test, so no backup is left over from an earlier test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private java.io.File driveFolder;

    @Before
    public void setUp() throws Exception {
        startServers(tmp.getRoot());
        // The server's files are kept in this folder; the test with nothing to back up checks that
        // it stays empty.
        driveFolder = new java.io.File(tmp.getRoot(), "drive");
    }

    @After
    public void stop() {
        stopServers();
    }

    @Test
    public void signsInFromTheMenuKeepsItOverARestartAndSignsOut() {
        HomeActivity home = startHome();
        // The placeholder drawable is kept so the loaded photo can be told apart by identity.
        Drawable noPhoto = home.userImage.getDrawable();
        home.signInButton.performClick();
        answerSignIn(home);
        assertEquals("Signed you in successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.signInButton.getVisibility());
        assertEquals(View.VISIBLE, home.signOutButton.getVisibility());
        assertEquals(SignInHubActivity.DISPLAY_NAME, text(home.tvUsername));
        waitUntil(() -> home.userImage.getDrawable() != noPhoto);

        // A second home activity starts already signed in, showing that the sign-in is kept over a
        // restart.
        HomeActivity again = startHome();
        assertEquals(View.VISIBLE, again.signOutButton.getVisibility());
        assertEquals(SignInHubActivity.DISPLAY_NAME, text(again.tvUsername));
        again.signOutButton.performClick();
        // Signing out first asks for confirmation, then shows the sign-in button and hides the
        // sign-out button and the name.
        confirm("Confirm Sign Out");
        assertEquals(View.VISIBLE, again.signInButton.getVisibility());
        assertEquals(View.GONE, again.signOutButton.getVisibility());
        assertEquals(View.GONE, again.tvUsername.getVisibility());
    }

    @Test
    public void signInBoxConnectsAndListsTheBackupsInTheFolder() throws Exception {
        String name = "backup_1800000000000";
        // Two backups are put in the folder in this order; the name given second is the one shown
        // as the last backup and as row 0.
        seedDrive("backup_1700000000000", name);
        HomeActivity home = startHome();
        BackupRestoreFragment screen = backupScreen(home);
        // Before sign-in the screen shows the sign-in box; its action button starts the sign-in
        // request.
        assertEquals(View.VISIBLE, screen.binding.authRequiredContainer.getVisibility());
        screen.binding.errorBox.views.actionButton.performClick();
        answerSignIn(home);
        assertEquals(View.GONE, screen.binding.authRequiredContainer.getVisibility());
        waitUntil(() -> screen.binding.listView.getAdapter().getCount() == 2);
        assertEquals("Last backup: " + AppUtils.formatTimestamp(name), text(screen.binding.lastBackupText));
        assertEquals(AppUtils.formatTimestamp(name), text(row(screen).views.label));
    }

    @Test
    public void backupWritesAllDataAsOneFileThatTheListThenShows() throws Exception {
        HomeActivity home = signedInHome();
        seedData("Alice", 25);
        BackupRestoreFragment screen = backupScreen(home);
        // The wait for the progress bar to hide makes sure the first listing is done before the
        // empty count is checked.
        waitUntil(() -> screen.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(0, screen.backupsAdapter.getCount());
        backUp(screen);
        waitUntil(() -> screen.backupsAdapter.getCount() == 1);
        File backup = screen.backupsAdapter.backups.get(0);
        assertTrue(backup.getName().startsWith("backup_"));
        assertTrue(text(screen.binding.lastBackupText).startsWith("Last backup: "));
        Drive drive = drive();
        // The uploaded file's parent is the app's folder found by name on the server.
        assertEquals(appFolders(drive).get(0).getId(), drive.files().get(backup.getId()).setFields("parents").execute().getParents().get(0));
        java.io.ByteArrayOutputStream content = new java.io.ByteArrayOutputStream();
        drive.files().get(backup.getId()).executeMediaAndDownloadTo(content);
        // The single file carries the transactions, the accounts and the business as one JSON
        // object.
        JSONObject json = new JSONObject(content.toString(StandardCharsets.UTF_8));
        assertEquals(25, json.getJSONArray("transactions").getJSONObject(0).getDouble("amount"), 0);
        assertEquals("Alice", json.getJSONArray("accounts").getJSONObject(0).getString("name"));
        assertEquals("Alice Ltd", json.getJSONObject("business").getString("name"));

        backUp(screen);
        waitUntil(() -> screen.backupsAdapter.getCount() == 2);
        // A second backup adds a second file but reuses the folder, so there is still one folder
        // of that name.
        assertEquals(1, appFolders(drive).size());
    }

    @Test
    public void restorePutsBackTheBackedUpRowsAfterAChange() {
        BackupRestoreFragment screen = backedUpScreen();
        // New data is added after the backup; the restore must leave exactly the backed-up rows.
        seedData("Bob", 99);

        restoreFirst(screen);
        dialog("Restore Complete");
        Transaction[] t = loadTransactions();
        Account[] a = loadAccounts();
        // One transaction and one account remain after the restore, so the rows added later are
        // gone rather than merged in.
        assertEquals(1, t.length);
        assertEquals(25, t[0].getAmount(), 0);
        assertEquals(day(2, 10), t[0].getDate());
        assertEquals(1, a.length);
        assertEquals("Alice", a[0].getName());
        assertEquals("Alice Ltd", loadBusiness().getName());
    }

    @Test
    public void withNoTransactionAndNoAccountNothingIsUploaded() {
        HomeActivity home = signedInHome();
        BackupRestoreFragment screen = backupScreen(home);
        screen.binding.backupButtonText.performClick();
        confirm("Premium Operation");
        // With no rows to back up, a toast explains why, the progress dialog is closed and nothing
        // reaches the server.
        waitUntil(() -> "No transactions or account available in the list to backup!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppUtils.progressDialog.isShowing());
        assertEquals(0, driveFolder.list().length);
    }

    @Test
    public void aFailedDownloadReportsAndKeepsTheData() {
        BackupRestoreFragment screen = backedUpScreen();
        // The server is stopped before the restore, so the download fails, the dialog says so and
        // the local rows stay.
        DriveStandInServer.stop();

        restoreFirst(screen);
        assertEquals("File couldn't be downloaded!", dialog("Restore Failed").getContentText().trim());
        assertEquals(1, loadTransactions().length);
    }

    // ---- helpers ----

    /** Answers the started sign-in request the way the sign-in stand-in does. */
    private static void answerSignIn(HomeActivity home) {
        // Takes the intent home started, builds the sign-in hub from it so it sets its result, and
        // passes that result back to home.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, request).create().get();
        shadowOf(home).receiveResult(request, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        // Lets the result's follow-up work run before the caller checks the screen.
        idle();
    }

    private static HomeActivity signedInHome() {
        HomeActivity home = startHome();
        home.signInButton.performClick();
        answerSignIn(home);
        return home;
    }

    private static BackupRestoreFragment backupScreen(HomeActivity home) {
        BackupRestoreFragment screen = open(home, R.id.nav_backup_restore);
        // Lets the screen's first load start before the caller reads it.
        idle();
        return screen;
    }

    private static app.ui.adapters.BackupsAdapter.BackupViewHolder row(BackupRestoreFragment screen) {
        // Builds row 0 with no view to reuse and reads its view holder from the tag.
        return (app.ui.adapters.BackupsAdapter.BackupViewHolder)
                screen.backupsAdapter.getView(0, null, screen.binding.listView).getTag();
    }

    /** Signed in, with Alice's data (25) backed up once. */
    private static BackupRestoreFragment backedUpScreen() {
        HomeActivity home = signedInHome();
        seedData("Alice", 25);
        BackupRestoreFragment screen = backupScreen(home);
        backUp(screen);
        waitUntil(() -> screen.backupsAdapter.getCount() == 1);
        return screen;
    }

    /** The first backup's restore button, its confirmation and the premium prompt. */
    private static void restoreFirst(BackupRestoreFragment screen) {
        row(screen).views.button.performClick();
        confirm(AppUtils.formatTimestamp(screen.backupsAdapter.backups.get(0).getName()));
        confirm("Premium Operation");
    }

    /** Backup button, then the premium prompt's "Watch Ad"; waits for the success dialog. */
    private static void backUp(BackupRestoreFragment screen) {
        screen.binding.backupButtonText.performClick();
        confirm("Premium Operation");
        dialog("Backup Complete");
    }

    /** Adds one account with one transaction, and saves the business under the account's name. */
    private static void seedData(String name, float amount) {
        // The account's id is taken from the returned rows by name, so the transaction is linked
        // to that account.
        int id = 0;
        for (Account a : addAccounts(account(name, "", 0))) {
            if (a.getName().equals(name)) id = a.getId();
        }
        addTransactions(new Transaction(id, amount, "r", "n", day(2, 10), false));
        // The business is named after the account ("Alice Ltd"), which the restore test checks,
        // with no email, mobile or logo.
        saveBusiness(new Business(name + " Ltd", "Owner", null, null, null));
    }

    private static Drive drive() {
        // A Drive client with no credentials or request initializer, aimed at the test server's
        // root URL.
        return new Drive.Builder(new NetHttpTransport(), new GsonFactory(), null)
                .setRootUrl(DriveStandInServer.baseUrl()).setApplicationName("test").build();
    }

    private static java.util.List<File> appFolders(Drive drive) throws Exception {
        // Finds folders by folder MIME type and the app's folder name; tests use the count to
        // check that only one is created.
        return drive.files().list().setQ("mimeType='application/vnd.google-apps.folder' and name='Transactions List Lite'")
                .execute().getFiles();
    }

    /** Backup files put in the app's folder by another device, through the Drive client, in this order. */
    private static void seedDrive(String... names) throws Exception {
        Drive drive = drive();
        // Creates the app's folder first and asks back only its id, which each file then uses as
        // its parent.
        File folder = drive.files().create(new File().setName("Transactions List Lite")
                .setMimeType("application/vnd.google-apps.folder")).setFields("id").execute();
        for (String name : names) {
            // Each file holds a small JSON body, enough to appear in the list; these files are
            // never restored.
            drive.files().create(new File().setName(name).setParents(Collections.singletonList(folder.getId())),
                    new ByteArrayContent("text/json", "{\"version\":1}".getBytes(StandardCharsets.UTF_8))).execute();
        }
    }
}
