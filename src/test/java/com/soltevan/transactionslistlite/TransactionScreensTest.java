/*
 * Drives the transaction screens end to end, starting from a fresh home screen in each test. It
 * covers the add and edit form, the filtered and sorted list, a transaction's page with its
 * account link and receipt, the account statement and its printing, the About links, the form's
 * refusal dialogs, and the custom form widgets. Data is seeded and read back through TestSupport's
 * repository tasks, and screens are opened through the activity's navigation, with a row id where
 * one is needed. Options items are not clicked on the toolbar: menu() inflates the fragment's menu
 * into a throwaway PopupMenu and calls onOptionsItemSelected directly. Printing is caught by a
 * PrintManager shadow that records the job name.
 */
package com.soltevan.transactionslistlite;

import static com.soltevan.transactionslistlite.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.*;
import android.print.*;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.Fragment;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.fragments.*;
import com.soltevan.transactionslistlite.tables.*;
import com.soltevan.transactionslistlite.widgets.*;
import app.ui.AccountReportNavigator;
import app.binding.*;
import app.ui.adapters.DetailedTransactionsAdapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import java.io.*;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;

/** Transactions, their list, page and receipt, the statement and About. */
@RunWith(RobolectricTestRunner.class)
public class TransactionScreensTest {
    private HomeActivity home;

    @Before
    public void start() {
        // startHome resets the database and the statics, so each test starts with no accounts,
        // transactions or business.
        home = startHome();
    }

    private int addTransaction(int accountId, float amount, String notes, Date date) {
        // The reference is "ref-" followed by the notes. The first returned id is narrowed to int,
        // the type the screens' ids use here.
        return addTransactions(new Transaction(accountId, amount, "ref-" + notes, notes, date, false)).get(0).intValue();
    }

    private void saveBusiness(String logoPath) {
        // TestSupport stores the profile in row 1. logoPath may be empty or a file path.
        TestSupport.saveBusiness(new Business("Corner Shop", "Owner", "shop@mail.test", "111", logoPath));
    }

    private static void pickDate(LabeledDatePicker picker, Date date) {
        picker.inputView.performClick();
        // Date's getters give the year minus 1900 and a zero-based month, which updateDate takes
        // as year, month and day of month. For example, day(3, 5) becomes 2024, 2, 5.
        picker.dateDialog.updateDate(date.getYear() + 1900, date.getMonth(), date.getDate());
        // Pressing the dialog's positive button is what passes the chosen date to the picker.
        picker.dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void menu(Fragment fragment, int itemId) {
        // The PopupMenu is never shown; it only supplies an empty Menu for the fragment to inflate
        // into.
        Menu menu = new PopupMenu(home, home.toolbar).getMenu();
        fragment.onCreateOptionsMenu(menu, home.getMenuInflater());
        // requireNonNull makes a missing item fail here rather than inside the fragment.
        fragment.onOptionsItemSelected(Objects.requireNonNull(menu.findItem(itemId)));
        idle();
    }

    private static List<String> notes(ListView list) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's items in display order, so each comparison checks sorting as well as
        // filtering.
        for (int i = 0; i < list.getCount(); i++) out.add(((Transaction) list.getItemAtPosition(i)).getNotes());
        return out;
    }

    @Test
    public void addsATransactionAdjustingTheBalanceAndEditsIt() {
        // The account's opening balance is 10.
        Account ann = addAccounts(account("Ann", "", 10))[0];
        SaveTransactionFragment form = open(home, R.id.nav_add_transaction);
        waitUntil(() -> form.accounts != null);
        pick(form.binding.accountSpinner, 0);
        form.binding.debitButton.performClick();
        type(form.binding.amountField, "40");
        type(form.binding.referenceField, "INV-7");
        type(form.binding.notesField, "paint");
        pickDate(form.binding.datePicker, day(3, 5));
        menu(form, R.id.iActionSave);
        // A debit of 40 against an opening balance of 10 leaves 10 - 40 = -30, and the transaction
        // is stored with the negative amount -40.0.
        waitUntil(() -> loadAccounts()[0].getOpeningBalance() == -30f);
        Transaction saved = loadTransactions()[0];
        // Every field is joined into one string, so a mismatch shows all of them at once.
        assertEquals(ann.getId() + " -40.0 INV-7 paint 2024-03-05", saved.getAccountId() + " " + saved.getAmount() + " " + saved.getReferenceId()
                + " " + saved.getNotes() + " " + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(saved.getDate()));

        TransactionFragment page = open(home, R.id.transactionFragment, saved.getId());
        waitUntil(() -> page.transactionEntity != null);
        menu(page, R.id.iActionEdit);
        SaveTransactionFragment edit = current(home);
        waitUntil(() -> edit.accounts != null);
        SettingsViews v = edit.binding;
        // In edit mode the account spinner, both type buttons and the amount field are all locked;
        // only the other fields can change.
        assertFalse(v.accountSpinner.isEnabled() || v.creditButton.isEnabled() || v.debitButton.isEnabled() || v.amountField.inputView.isFocusable());
        // The form reloads the stored -40 as type Debit with the positive amount 40.0.
        assertEquals("Debit 40.0", edit.transactionType + " " + v.amountField.getText());
        type(edit.binding.notesField, "paint and brushes");
        menu(edit, R.id.iActionSave);
        waitUntil(() -> "paint and brushes".equals(loadTransactions()[0].getNotes()));
        // Saving an edit returns to the transaction page, and the balance stays at -30 because the
        // amount did not change.
        assertTrue(current(home) instanceof TransactionFragment);
        assertEquals(-30f, loadAccounts()[0].getOpeningBalance(), 0);
    }

    @Test
    public void listsFiltersSortsAndOpensTransactions() {
        Account[] acc = addAccounts(account("Ann", "", 0), account("Bob", "", 0));
        addTransaction(acc[0].getId(), 100, "jan", day(1, 10));
        int feb = addTransaction(acc[0].getId(), -40, "feb", day(2, 10));
        addTransaction(acc[1].getId(), 7, "mar", day(3, 10));
        ViewTransactionsFragment list = open(home, R.id.nav_view_transactions);
        ListView rows = list.binding.listView;
        // The default order is newest date first: mar (10 Mar), feb (10 Feb), jan (10 Jan).
        waitUntil(() -> notes(rows).equals(Arrays.asList("mar", "feb", "jan")));

        menu(list, R.id.iActionFilter);
        assertTrue(list.binding.expandableLayout.isExpanded());
        waitUntil(() -> list.accounts != null);
        // Filtering to the first account leaves its two rows; the sort icon then flips them to
        // oldest first.
        pick(list.binding.accountSpinner, 0);
        waitUntil(() -> notes(rows).equals(Arrays.asList("feb", "jan")));
        list.binding.sortIcon.performClick();
        waitUntil(() -> notes(rows).equals(Arrays.asList("jan", "feb")));
        // Type position 1 keeps only the positive jan row, and position 2 keeps only the negative
        // feb row.
        list.binding.typeSpinner.setSelection(1);
        waitUntil(() -> notes(rows).equals(Arrays.asList("jan")));
        list.binding.typeSpinner.setSelection(2);
        waitUntil(() -> notes(rows).equals(Arrays.asList("feb")));

        menu(list, R.id.iActionFilter);
        // With filters applied, the filter item asks whether to clear them. Confirming restores
        // all three rows in the default order.
        confirm("Clear Applied Filters");
        waitUntil(() -> notes(rows).equals(Arrays.asList("mar", "feb", "jan")));
        // A start date of 1 Feb drops jan. An end date of 28 Feb then drops mar, dated 10 Mar.
        pickDate(list.binding.startDatePicker, day(2, 1));
        assertEquals(day(2, 1), list.binding.startDatePicker.getSelectedDate());
        waitUntil(() -> notes(rows).equals(Arrays.asList("mar", "feb")));
        pickDate(list.binding.endDatePicker, day(2, 28));
        waitUntil(() -> notes(rows).equals(Arrays.asList("feb")));
        // Clicks row 0, which is feb after the date filter, and expects that transaction's page to
        // open.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertEquals(feb, ((TransactionFragment) current(home)).transactionId);
    }

    @Test
    public void showsATransactionItsAccountAndItsReceipt() throws Exception {
        Account ann = addAccounts(account("Ann", "Ann's Bakery", 0))[0];
        int id = addTransaction(ann.getId(), 25.5f, "cake", day(4, 2));
        File logo = new File(home.getFilesDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            // A 4x4 PNG in the app's files directory serves as the business logo.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        saveBusiness(logo.getAbsolutePath());

        TransactionFragment page = open(home, R.id.transactionFragment, id);
        waitUntil(() -> page.transactionEntity != null);
        TransactionBinding b = page.binding;
        // The positive amount 25.5 shows as Credit, and the date is shown as Apr 02, 2024.
        assertEquals("Ann's Bakery Credit Apr 02, 2024", b.businessNameText.getText() + " " + b.typeText.getText() + " " + b.dateText.getText());

        page.binding.viewAccountButton.performClick();
        assertEquals(ann.getId(), ((AccountFragment) current(home)).accountId);
        // After going back, the page is looked up again rather than reusing the earlier reference.
        home.onBackPressed();
        ((TransactionFragment) current(home)).binding.receiptButton.performClick();
        ReceiptFragment receipt = current(home);
        ReceiptBinding r = receipt.binding;
        // For a credit the badge reads "Received from", and the account view puts the business
        // name on a second line.
        assertEquals("Received from #" + id + " Ann\nAnn's Bakery Apr 02, 2024", r.badge.getBadgeText() + " " + r.idView.getText() + " " + r.accountView.getText() + " " + r.dateView.getText());
        waitUntil(() -> "Corner Shop".equals(text(r.businessName)));
        // Picasso delivers the logo on delayed main-looper messages, so waitWithClock advances the
        // clock while it waits.
        waitWithClock(() -> receipt.binding.logoView.getDrawable() != null);

        menu(receipt, R.id.iActionShare);
        // Share starts a chooser whose EXTRA_INTENT is the send intent, typed image/png.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + " image/png", chooser.getAction() + " " + send.getType());
        android.net.Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a content URI with read permission granted, and a query on that
        // URI must report a non-zero SIZE.
        assertTrue("content".equals(stream.getScheme()) && (send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (android.database.Cursor c = home.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(c.moveToFirst() && c.getLong(c.getColumnIndex(android.provider.OpenableColumns.SIZE)) > 0);
        }
    }

    @Test
    @Config(shadows = RecordingPrintManager.class)
    public void statementNeedsABusinessThenShowsAndPrintsTheAccount() throws Exception {
        Account ann = addAccounts(account("Ann", "Ann Bakery", 0))[0];
        addTransaction(ann.getId(), 12, "bread", day(5, 1));
        // This transaction belongs to the second account returned, and it must stay out of the
        // first account's statement.
        addTransaction(addAccounts(account("Bob", "", 0))[1].getId(), 3, "other", day(5, 2));
        ReportFragment report = openReport(ann);
        // Without a business profile, the report shows a label instead of the web view, and Print
        // only shows a toast.
        waitUntil(() -> report.binding.label.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.binding.webView.getVisibility());
        menu(report, R.id.iActionPrint);
        assertEquals("Setup your business profile!", ShadowToast.getTextOfLatestToast());
        // The label leads to the business screen.
        report.binding.label.performClick();
        assertTrue(current(home) instanceof BusinessFragment);
        home.onBackPressed();
        idle();

        saveBusiness("");
        // Saving a profile, even with an empty logo path, makes the open report pick it up and
        // show the web view.
        waitUntil(() -> report.business != null);
        assertEquals(View.VISIBLE, report.binding.webView.getVisibility());
        // The statement page is a bundled asset. Its data is written to statementData.js as the
        // business, account and transactions constants.
        assertEquals("file:///android_asset/statement.html", shadowOf(report.binding.webView).getLastLoadedUrl());
        File data = new File(home.getExternalFilesDir(String.valueOf(Environment.getDownloadCacheDirectory())), "statementData.js");
        String js = new String(Files.readAllBytes(data.toPath()), "UTF-8");
        // The account constant carries the business name "Ann Bakery", and the second account's
        // "other" row must be absent.
        assertTrue(js, js.matches("const business= \\{.*Corner Shop.*;const account= \\{.*Ann Bakery.*;const transactions= \\[.*bread.*;") && !js.contains("other"));
        menu(report, R.id.iActionPrint);
        // The job name matches the account's business name "Ann Bakery":
        // tll_ann_bakery_statement.pdf.
        assertEquals("tll_ann_bakery_statement.pdf", RecordingPrintManager.job);
    }

    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        static String job;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            assertEquals(PrintAttributes.MediaSize.ISO_A4, attributes.getMediaSize());
            job = name;
            return null;
        }
    }

    private ReportFragment openReport(Account ann) {
        AccountFragment account = open(home, R.id.accountFragment, ann.getId());
        // The account page is ready once its stats have loaded and its adapter holds the account's
        // single transaction.
        waitUntil(() -> account.accountStat != null && account.transactionsAdapter.getCount() == 1);
        // Calls the navigator's result handler with null, which opens the report screen.
        new AccountReportNavigator(account).onResult(null);
        return current(home);
    }

    @Test
    public void aboutIconsOpenTheirLinks() {
        AboutFragment about = open(home, R.id.nav_about);
        // All six icons must each open an ACTION_VIEW link, and the host set must reach six, so no
        // two icons share a host.
        View[] icons = {about.binding.facebookIcon, about.binding.instagramIcon, about.binding.linkedInIcon, about.binding.playStoreIcon, about.binding.websiteIcon, about.binding.youTubeIcon};
        Set<String> hosts = new HashSet<>();
        for (View icon : icons) {
            icon.performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            hosts.add(intent.getData().getHost());
        }
        assertEquals(6, hosts.size());
    }

    @Test
    public void addFormRefusesIncompleteInputWithADialogEach() {
        addAccounts(account("Ann", "", 10));
        SaveTransactionFragment form = open(home, R.id.nav_add_transaction);
        waitUntil(() -> form.accounts != null);
        // Each save is refused with its own dialog, in turn: no amount, then no account, then no
        // type, then an amount of 0. Each dialog is confirmed before the next input is fixed.
        menu(form, R.id.iActionSave);
        confirm("Incomplete Data");
        type(form.binding.amountField, "5");
        menu(form, R.id.iActionSave);
        confirm("No Client Selected");
        pick(form.binding.accountSpinner, 0);
        menu(form, R.id.iActionSave);
        confirm("No Transaction Type Selected");
        form.binding.creditButton.performClick();
        type(form.binding.amountField, "0");
        menu(form, R.id.iActionSave);
        confirm("Invalid Amount");
        // Nothing was saved, and the balance is still the opening 10.
        assertEquals(0, loadTransactions().length);
        assertEquals(10f, loadAccounts()[0].getOpeningBalance(), 0);
    }

    @Test
    public void emptyListOffersAddTransactionAndTheFilterMenuTogglesThePanel() {
        ViewTransactionsFragment list = open(home, R.id.nav_view_transactions);
        // The filter item toggles the expandable panel: one tap opens it and the next closes it.
        menu(list, R.id.iActionFilter);
        assertTrue(list.binding.expandableLayout.isExpanded());
        menu(list, R.id.iActionFilter);
        assertFalse(list.binding.expandableLayout.isExpanded());
        // With no transactions, the error box offers an Add Transaction action that leads to the
        // form.
        assertEquals(View.VISIBLE, list.binding.errorBox.getVisibility());
        assertEquals("Add Transaction", text(list.binding.errorBox.views.actionButton));
        list.binding.errorBox.views.actionButton.performClick();
        assertTrue(current(home) instanceof SaveTransactionFragment);
    }

    @Test
    public void reusedRowsShowBusinessNamesAgainAndDebitReceiptsSayPaidTo() {
        Account[] acc = addAccounts(account("Ann", "", 0), account("Bob", "Bob's Garage", 0));
        // A null date is allowed; that row is expected to show no date.
        addTransaction(acc[0].getId(), -3, "plain", null);
        int id = addTransaction(acc[1].getId(), -8, "garage", day(1, 2));
        ListView rows = TestSupport.<ViewTransactionsFragment>open(home, R.id.nav_view_transactions).binding.listView;
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        // The view built for row 1 (no business name) is passed in as the recycled view for row 0.
        // The business name must show again, as "Bob's Garage".
        View reused = rows.getAdapter().getView(0, rows.getAdapter().getView(1, null, rows), rows);
        TextView business = ((DetailedTransactionsAdapter.DetailedTransactionViewHolder) reused.getTag()).views.debitBusinessNameText;
        assertTrue(business.getVisibility() == View.VISIBLE && text(business).equals("Bob's Garage"));
        // Reusing that same view for the undated row must hide its date text.
        View undated = rows.getAdapter().getView(1, reused, rows);
        assertEquals(View.GONE, ((DetailedTransactionsAdapter.DetailedTransactionViewHolder) undated.getTag()).views.dateText.getVisibility());

        TransactionFragment page = open(home, R.id.transactionFragment, id);
        waitUntil(() -> page.transactionEntity != null);
        page.binding.receiptButton.performClick();
        // A debit, stored as a negative amount, gives a receipt whose badge reads "Paid to".
        assertEquals("Paid to", ((ReceiptFragment) current(home)).binding.badge.getBadgeText());
    }

    @Test
    public void formWidgetsKeepTheirRulesWithoutLayoutAttributes() {
        // Built with a null AttributeSet, as if created in code with no layout attributes; the
        // label must then stay hidden.
        LabeledEditText field = new LabeledEditText(home, null);
        assertEquals(View.GONE, field.labelView.getVisibility());
        // Label and hint must both be empty strings rather than null.
        assertEquals("", field.getLabel() + field.getHint());
        assertFalse(new LabeledDatePicker(home, null).inputView.isFocusable());
        com.soltevan.library.advanceswitch.AdvanceSwitch toggle = new com.soltevan.library.advanceswitch.AdvanceSwitch(home, null);
        // The checked state is set before the listener is attached. The single toggle must then
        // report exactly one change, to false.
        toggle.setCheckedManually(true);
        List<Boolean> heard = new ArrayList<>();
        toggle.setOnCheckedChangeListener((button, checked) -> heard.add(checked));
        toggle.toggle();
        assertEquals(Arrays.asList(false), heard);
    }
}
