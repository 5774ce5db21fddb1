/*
 * Robolectric tests that drive the home activity through the dashboard, business profile, account
 * form, account list and account page, acting on views and toolbar items and then checking both
 * the screens and the rows read back from the database. Each test starts a fresh home activity,
 * seeds rows with the statically imported TestSupport helpers, and opens screens by navigation id.
 * Saves run on the repositories' single-thread executors and deliver on the main looper, so checks
 * that follow a save wait with waitUntil instead of asserting at once. Dialogs are answered by
 * title through confirm, dialog and tapDialog.
 */
package com.soltevan.transactionslistlite;

import static com.soltevan.transactionslistlite.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.fragments.*;
import com.soltevan.transactionslistlite.tables.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.*;
import java.util.stream.Collectors;

import app.database.task.*;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        // Each test gets a new HomeActivity, so no screen or back stack carries over from an
        // earlier test.
        home = startHome();
    }

    /** Taps an item of the toolbar's menu, as the fragment receives it. */
    private void tapMenu(Fragment fragment, int id) {
        // The menu is read only after pending work has run, so items the fragment adds once shown
        // are present; calling onOptionsItemSelected directly skips the toolbar's own click
        // handling.
        idle();
        fragment.onOptionsItemSelected(home.toolbar.getMenu().findItem(id));
    }

    @Test
    public void dashboardTotalsFollowBalances() {
        DashboardFragment dash = (DashboardFragment) current(home);
        // Totals come from the signs of the balances: the positive ones add to pay (50 + 30 =
        // 80.00) and the negative one gives to receive (20.00).
        addAccounts(account("Ann", "", 50), account("Bob", "", -20), account("Cy", "", 30));
        waitUntil(() -> text(dash.binding.toPayAmount).equals("80.00") && text(dash.binding.toReceiveAmount).equals("20.00"));
        Account bob = loadAccounts()[1];
        bob.adjustBalance(-5);
        // The change is saved through an AccountSaveTask on the repository's executor and the
        // dashboard is not told about it, so the next wait passes only if the screen follows the
        // stored balances: -20 adjusted by -5 shows as 25.00.
        run(accountRepo.executor, cb -> new AccountSaveTask(accountRepo, bob, cb));
        waitUntil(() -> text(dash.binding.toReceiveAmount).equals("25.00"));
    }

    @Test
    public void businessProfileShowsSavesAndTakesAPickedLogo() throws Exception {
        // The business row is saved before the page opens, so the fields are filled from the
        // database.
        saveBusiness(new Business("Shop", "Owen", "shop@mail.test", "111", ""));
        BusinessFragment page = open(home, R.id.nav_business);
        waitUntil(() -> page.binding.nameField.getText().equals("Shop"));
        assertEquals("Owen shop@mail.test 111", page.binding.ownerNameField.getText() + " " + page.binding.emailField.getText() + " " + page.binding.mobileField.getText());

        File png = new File(home.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 2000x1500 PNG is written to the cache folder to serve as the gallery pick.
            Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        page.binding.logoView.performClick();
        // Tapping the logo opens a chooser dialog; the gallery option makes home start the picker
        // activity for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.lytGalleryPick).performClick();
        Intent start = shadowOf(home).getNextStartedActivityForResult().intent;
        // The picker is built from the intent home sent; it then asks for content with
        // ACTION_GET_CONTENT, and the test hands back the PNG's file URI as that answer.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, start).setup().get();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(picker.isFinishing());
        // The picker finishes after the pick, and its result code and intent are forwarded to home
        // by hand, as the framework would.
        shadowOf(home).receiveResult(start, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitWithClock(() -> page.logoBitmap != null);
        assertSame(page.logoBitmap, ((BitmapDrawable) page.binding.logoView.getDrawable()).getBitmap());
        // The 2000x1500 source comes back as a 1080x1080 bitmap, and that same bitmap is what the
        // logo view shows.
        assertEquals("1080x1080", page.logoBitmap.getWidth() + "x" + page.logoBitmap.getHeight());

        type(page.binding.nameField, "Shop 2");
        type(page.binding.mobileField, "222");
        tapMenu(page, R.id.iActionSave);
        waitUntil(() -> "Shop 2".equals(loadBusiness().getName()));
        Business row = loadBusiness();
        // Saving again keeps one business row with id 1, and its logo path names a non-empty file.
        assertEquals(1, row.getId());
        assertEquals("222", row.getMobile());
        assertTrue(new File(row.getLogoUri()).length() > 0);
    }

    @Test
    public void addsAnAccountAndEditsItFromItsPage() {
        SaveAccountFragment form = open(home, R.id.nav_add_account);
        type(form.binding.nameField, "Ann");
        type(form.binding.businessNameField, "Ann's Shop");
        type(form.binding.openingBalanceField, "25");
        tapMenu(form, R.id.iActionSave);
        waitUntil(() -> loadAccounts().length == 1);
        Account ann = loadAccounts()[0];
        // The typed "25" is stored as the float 25.0 opening balance.
        assertEquals("Ann's Shop 25.0", ann.getBusinessName() + " " + ann.getOpeningBalance());

        AccountFragment page = open(home, R.id.accountFragment, ann.getId());
        waitUntil(() -> page.accountStat != null);
        assertEquals("0.00", text(page.binding.totalDebitAmount));
        tapMenu(page, R.id.iActionEdit);
        SaveAccountFragment edit = current(home);
        // In edit mode the id field shows the account's id and the opening balance field is
        // hidden.
        assertEquals(View.VISIBLE, edit.binding.idField.getVisibility());
        assertEquals(String.valueOf(ann.getId()), edit.binding.idField.getText());
        assertEquals(View.GONE, edit.binding.openingBalanceField.getVisibility());
        assertEquals("Ann", edit.binding.nameField.getText());
        type(edit.binding.nameField, "Anna");
        type(edit.binding.mobileField, "777");
        type(edit.binding.websiteField, "https://ann.test");
        type(edit.binding.notesField, "pays monthly");
        tapMenu(edit, R.id.iActionSave);
        waitUntil(() -> loadAccounts()[0].getName().equals("Anna"));
        // The edit leaves the opening balance at 25.0 although its field was hidden.
        assertEquals("777 25.0", loadAccounts()[0].getMobile() + " " + loadAccounts()[0].getOpeningBalance());
        // After the save the form returns to the account page, which shows the new name once it
        // reloads.
        AccountFragment back = current(home);
        waitUntil(() -> text(back.binding.nameText).equals("Anna"));
        assertEquals("pays monthly", text(back.binding.notesText));
        // Icons show for the fields that were filled (mobile and website), and the email icon
        // stays hidden since no email was entered.
        for (View shown : new View[]{back.binding.mobileIcon, back.binding.websiteIcon, back.binding.notesText}) assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, back.binding.emailIcon.getVisibility());
    }

    @Test
    public void viewAccountsListsSearchesOpensAndOffersTheEmptyBoxActions() {
        ViewAccountsFragment list = open(home, R.id.nav_view_accounts);
        View action = list.binding.errorBox.views.actionButton;
        // With no accounts the error box shows "Add Account", and its button opens the account
        // form.
        assertEquals(View.VISIBLE, list.binding.errorBox.getVisibility());
        assertEquals("Add Account", text(action));
        action.performClick();
        assertTrue(current(home) instanceof SaveAccountFragment);
        // The account built with true as its last argument is left out of the list, so only 2 rows
        // show; saving it again with false brings the count to 3.
        Account[] acc = addAccounts(account("Ann", null, 1), account("Bob", "Bakery", 2), new Account("Old", "", "", "", "", "", 0, true));
        list = open(home, R.id.nav_view_accounts);
        ListView rows = list.binding.listView;
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        Account restored = new Account("Old", "", "", "", "", "", 0, false);
        restored.setId(acc[2].getId());
        run(accountRepo.executor, cb -> new AccountSaveTask(accountRepo, restored, cb));
        waitUntil(() -> rows.getAdapter().getCount() == 3);
        SearchView search = (SearchView) home.toolbar.getMenu().findItem(R.id.iActionSearch).getActionView();
        // The filter applies as the query changes, with no submit and no wait; "BAK" matches
        // "Bakery" whatever the case.
        search.setQuery("BAK", false);
        assertEquals(1, rows.getAdapter().getCount());
        search.setQuery("zzz", false);
        assertEquals(0, rows.getAdapter().getCount());
        // When the filter leaves no rows the error box offers "Clear Filters", which resets the
        // list to all 3 rows.
        assertEquals("Clear Filters", text(list.binding.errorBox.views.actionButton));
        list.binding.errorBox.views.actionButton.performClick();
        assertEquals(3, rows.getAdapter().getCount());
        search.setQuery("bob", false);
        // With only "bob" matching, row 0 opens that account's page.
        rows.performItemClick(rows, 0, 0);
        assertEquals(acc[1].getId(), ((AccountFragment) current(home)).accountId);
    }

    @Test
    public void accountPageShowsItsDataAndStartsItsActions() {
        Account[] acc = addAccounts(account("Ann", "Shop", 60), account("Bob", "", 7));
        int ann = acc[0].getId();
        addTransactions(new Transaction(ann, 100, "r1", "in", new Date(), false),
                new Transaction(ann, -40, "r2", "out", null, false),
                new Transaction(acc[1].getId(), 7, "r3", "bob", new Date(), false));
        AccountFragment page = open(home, R.id.accountFragment, ann);
        waitUntil(() -> page.binding.listView.getVisibility() == View.VISIBLE && page.transactionsAdapter.getCount() == 2);
        assertEquals("Ann", text(page.binding.nameText));
        assertEquals("Shop", text(page.binding.businessNameText));
        assertEquals("60.00", text(page.binding.balanceAmount));
        // Credit and debit totals come from the signs of the account's amounts: 100 counts as
        // credit, -40 as 40.00 debit, and the other account's 7 is not counted.
        assertEquals("100.00", text(page.binding.totalCreditAmount));
        assertEquals("40.00", text(page.binding.totalDebitAmount));
        assertTrue(page.transactionsAdapter.transactions.stream().allMatch(t -> t.getAccountId() == ann));
        // Finds which of the two rows has no date, builds the dated row first, then passes it in
        // as the view to reuse for the undated row; its date text must be empty, so no stale date
        // stays behind.
        int undated = page.transactionsAdapter.transactions.get(0).getDate() == null ? 0 : 1;
        View reused = page.transactionsAdapter.getView(undated, page.transactionsAdapter.getView(1 - undated, null, page.binding.listView), page.binding.listView);
        assertEquals("", text(((app.ui.adapters.TransactionsAdapter.TransactionViewHolder) reused.getTag()).views.dateText));

        page.binding.mobileIcon.performClick();
        // The contact icons start intents with tel:, mailto: and web URIs built from the account's
        // fields.
        assertEquals("tel:555", shadowOf(home).getNextStartedActivity().getDataString());
        page.binding.emailIcon.performClick();
        assertEquals("mailto:Ann@mail.test", shadowOf(home).getNextStartedActivity().getDataString());
        page.binding.websiteIcon.performClick();
        assertEquals("https://Ann.test", shadowOf(home).getNextStartedActivity().getDataString());

        page.binding.debitButton.performClick();
        SaveTransactionFragment form = current(home);
        // The debit and credit buttons open the transaction form with its type set and this
        // account already selected.
        assertEquals("Debit", form.transactionType);
        assertEquals(ann, form.selectedAccount.getId());
        home.onBackPressed();
        AccountFragment again = current(home);
        // Going back reloads the account page, so the test waits for its stats before tapping
        // again.
        waitUntil(() -> again.accountStat != null);
        again.binding.creditButton.performClick();
        assertEquals("Credit", ((SaveTransactionFragment) current(home)).transactionType);
    }

    @Test
    public void statementPassesThePremiumPromptAndDeleteRemovesTheAccount() {
        Account[] acc = addAccounts(account("Ann", "", 60), account("Bob", "", 7));
        addTransactions(new Transaction(acc[0].getId(), 60, "r1", "in", new Date(), false),
                new Transaction(acc[1].getId(), 7, "r3", "bob", new Date(), false));
        AccountFragment page = open(home, R.id.accountFragment, acc[0].getId());
        waitUntil(() -> page.transactionsAdapter.getCount() == 1);
        page.binding.statementButton.performClick();
        // The statement passes the "Premium Operation" prompt once confirmed, and a toast still
        // says it goes ahead.
        confirm("Premium Operation");
        waitUntil(() -> current(home) instanceof ReportFragment);
        String sent = current(home).getArguments().getString("transactions");
        // The report receives this account's transactions as a string argument: the "in" row is
        // there and the other account's "bob" row is not.
        assertTrue(sent.contains("\"in\"") && !sent.contains("bob"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Processing anyways"));
        home.onBackPressed();
        AccountFragment again = current(home);
        waitUntil(() -> again.accountStat != null);

        tapMenu(again, R.id.iActionDelete);
        confirm("Delete Account");
        waitUntil(() -> loadAccounts().length == 1);
        assertEquals("Bob", loadAccounts()[0].getName());
        // Deleting an account also removes its transactions, leaving only the other account's, and
        // the app returns to the dashboard.
        assertEquals(Arrays.asList(acc[1].getId()), Arrays.stream(loadTransactions()).map(Transaction::getAccountId).collect(Collectors.toList()));
        waitUntil(() -> current(home) instanceof DashboardFragment);
    }

    @Test
    public void requiredFieldsStopTheSaveAndClearEmptiesTheForm() {
        SaveAccountFragment form = open(home, R.id.nav_add_account);
        type(form.binding.businessNameField, "Shop");
        type(form.binding.openingBalanceField, "5");
        tapMenu(form, R.id.iActionSave);
        // An account without a name, or a business without one, stops at "Incomplete Data", and
        // nothing is written.
        assertEquals("Incomplete Data", dialogTitle());
        tapMenu(form, R.id.iActionClear);
        // Clear empties every field of the form, including the opening balance.
        assertEquals("", form.binding.businessNameField.getText());
        assertEquals("", form.binding.openingBalanceField.getText());
        BusinessFragment business = open(home, R.id.nav_business);
        type(business.binding.ownerNameField, "Owen");
        tapMenu(business, R.id.iActionSave);
        assertEquals("Incomplete Data", dialogTitle());
        idle();
        assertEquals(0, loadAccounts().length);
        assertNull(loadBusiness());
    }

    @Test
    public void statementGateStopsOfflineAndDeleteStopsOnCancel() {
        Account[] acc = addAccounts(account("Ann", "", 1));
        // With mobile data off, the statement stops after the premium prompt at "Not Connected to
        // Internet" and the account page stays.
        mobileData(false);
        AccountFragment page = open(home, R.id.accountFragment, acc[0].getId());
        waitUntil(() -> page.accountStat != null);
        page.binding.statementButton.performClick();
        confirm("Premium Operation");
        dialog("Not Connected to Internet");
        assertTrue(current(home) instanceof AccountFragment);
        tapMenu(page, R.id.iActionDelete);
        // Cancelling the delete dialog keeps the account and the page.
        tapDialog("Delete Account", cn.pedant.SweetAlert.R.id.cancel_button);
        assertEquals(1, loadAccounts().length);
        assertTrue(current(home) instanceof AccountFragment);
        List<Object> declined = new ArrayList<>();
        // The cancel button of showDialogWithButtons calls the listener passed after "No" exactly
        // once.
        app.auth.AppUtils.showDialogWithButtons(home, app.auth.AppUtils.MessageType.WARNING, "Keep?", "", "Yes", null, "No", declined::add);
        tapDialog("Keep?", cn.pedant.SweetAlert.R.id.cancel_button);
        assertEquals(1, declined.size());
    }
}
