/*
 * Exercises receipt delivery by e-mail and SMS from the add-transaction form, against local Drive
 * and receipts servers whose data lives in a temporary folder, plus the push-message notification
 * path. Each test saves accounts and a business profile, opens the form, picks an account, types
 * an amount and taps Credit. It then toggles a delivery switch and clicks the toolbar's save item.
 * The receipts server's outbox directory holds one JSON file per message it accepted, and the
 * tests read that file back. setUp starts the servers before the home screen so the URL properties
 * are set when the app starts, and tearDown stops the servers and clears those properties.
 */
package com.soltevan.transactionslistlite;

import static com.soltevan.transactionslistlite.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.activities.MainActivity;
import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;
import com.soltevan.transactionslistlite.services.FirebaseNotificationService;
import com.soltevan.transactionslistlite.tables.Account;
import com.soltevan.transactionslistlite.tables.Business;

import standin.receipts.ReceiptsStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiptsTest {
    /**
     * Gives each test its own server data directory, removed afterwards, so outbox files never
     * carry over from one test to the next.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private HomeActivity home;
    private SaveTransactionFragment form;

    @Before
    public void setUp() throws Exception {
        startServers(folder.getRoot());
        // startHome calls reset, so every test begins with an empty database and no sign-in
        // manager.
        home = startHome();
    }

    @After
    public void tearDown() {
        stopServers();
    }

    /** Saves the accounts and a business profile, then opens the add-transaction screen. */
    private void openForm(Account... accounts) {
        addAccounts(accounts);
        saveBusiness(new Business("Corner Shop", "Owner", "shop@mail.test", "5550100", null));
        form = open(home, R.id.nav_add_transaction);
        // The form loads its accounts asynchronously. Waiting until their count matches and the
        // e-mail switch is shown ensures the spinner has entries before fill picks one.
        waitUntil(() -> form.accounts != null && form.accounts.size() == accounts.length
                && form.binding.emailSwitch.isShown());
    }

    /** Picks the account in the spinner, types the amount and taps Credit. */
    private void fill(int account, String amount) {
        // The spinner opens an alert dialog, and pick clicks the given position in it.
        pick(form.binding.accountSpinner, account);
        type(form.binding.amountField, amount);
        form.binding.creditButton.performClick();
    }

    private void save() {
        // Clicks the save item through the activity's shadow, so it reaches the fragment's options
        // handling as a real tap would.
        shadowOf(home).clickMenuItem(R.id.iActionSave);
    }

    private List<File> outbox() {
        File[] files = ReceiptsStandInServer.outbox().listFiles();
        // listFiles returns null when the outbox directory is missing or unreadable, which counts
        // here as no messages.
        return files == null ? List.of() : List.of(files);
    }

    /** The one message in the outbox, read once the app shows its answer. */
    private JsonObject sentMessage(String appToast) throws Exception {
        // The app's toast signals that the server has answered. Only then is the outbox checked
        // for exactly one file, which is parsed as a JSON object.
        waitUntil(() -> appToast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, outbox().size());
        return JsonParser.parseString(Files.readString(outbox().get(0).toPath())).getAsJsonObject();
    }

    private static Account account(String name, String mobile, String email) {
        // Every account here shares one business name, while openForm saves the profile as "Corner
        // Shop". The e-mail test checks that the message carries the profile's name.
        return new Account(name, "Ann's Bakery", mobile, email, null, null, 0, false);
    }

    @Test
    public void emailReceiptReachesTheServer() throws Exception {
        // The account has an e-mail address but no number, so only the e-mail switch can turn on.
        openForm(account("Ann", "", "ann@mail.test"));
        fill(0, "25.5");
        form.binding.emailSwitch.performClick();
        assertTrue(form.binding.emailSwitch.isChecked());
        save();
        // The fields checked below come from the file the server wrote: channel, recipient,
        // amount, account name and business.
        JsonObject m = sentMessage("Email sent successfully!");
        assertEquals("email", m.get("channel").getAsString());
        assertEquals("ann@mail.test", m.get("to").getAsString());
        assertEquals(25.5, m.get("amount").getAsDouble(), 0.001);
        assertEquals("Ann", m.get("account").getAsString());
        assertEquals("Corner Shop", m.get("business").getAsString());
        assertTrue(ShadowToast.showedToast("Receipt e-mailed to ann@mail.test"));
        // After a successful send, the form turns the e-mail switch off again.
        assertFalse(form.binding.emailSwitch.isChecked());
    }

    @Test
    public void smsReceiptGoesOutAfterThePremiumPrompt() throws Exception {
        // Mobile data is set up before the form opens. The ad failure toast below reads the
        // network's type name, which reset and mobileData supply.
        mobileData(true);
        openForm(account("Bob", "+15550123", ""));
        fill(0, "40");
        form.binding.smsSwitch.performClick();
        // A tap on the SMS switch does not check it at once. It first shows the Premium Operation
        // dialog, and the switch turns on only after confirmation and the ad step.
        assertFalse(form.binding.smsSwitch.isChecked());
        assertEquals("Premium Operation", dialogTitle());
        confirm("Premium Operation");
        waitUntil(() -> form.binding.smsSwitch.isChecked());
        // The ad fails to load here, and the app goes on with the SMS anyway, as the toast says.
        assertTrue(ShadowToast.showedToast("Failed to load ad. Processing anyways :)"));
        save();
        JsonObject m = sentMessage("SMS sent successfully!");
        assertEquals("sms", m.get("channel").getAsString());
        assertEquals("+15550123", m.get("to").getAsString());
        assertEquals(40.0, m.get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void offlineSaysInternetUnavailable() {
        openForm(account("Ann", "", "ann@mail.test"));
        fill(0, "10");
        form.binding.emailSwitch.performClick();
        // Data is cut only after the switch is on, so the missing network is detected when saving,
        // and the outbox stays empty.
        mobileData(false);
        save();
        dialog("Internet Unavailable");
        assertTrue(outbox().isEmpty());
    }

    @Test
    public void serverFailureAnswerIsShownAndNothingIsSent() {
        // The address contains a non-ASCII letter. The server refuses it, and its answer appears
        // as the dialog's text.
        openForm(account("Ann", "", "not-an-addr\u00e9ss"));
        fill(0, "10");
        form.binding.emailSwitch.performClick();
        save();
        // The dialog text repeats the address the server refused.
        assertEquals("not-an-addr\u00e9ss is not a valid e-mail address.", dialog("Invalid Recipient").getContentText());
        assertTrue(outbox().isEmpty());
        assertFalse(ShadowToast.showedToast("Email sent successfully!"));
    }

    @Test
    public void switchesTurnOffForAnAccountWithoutRecipient() {
        openForm(account("Cal", "", ""));
        // With no account picked yet, the switch refuses with a toast and stays off.
        form.binding.emailSwitch.performClick();
        assertEquals("Choose a account first!", ShadowToast.getTextOfLatestToast());
        assertFalse(form.binding.emailSwitch.isChecked());
        // Once the account is picked, it has neither e-mail nor number, so each switch refuses
        // with its own toast.
        fill(0, "10");
        form.binding.emailSwitch.performClick();
        assertEquals("Selected account doesn't have any email!", ShadowToast.getTextOfLatestToast());
        assertFalse(form.binding.emailSwitch.isChecked());
        form.binding.smsSwitch.performClick();
        assertEquals("Selected account doesn't have any number!", ShadowToast.getTextOfLatestToast());
        assertFalse(form.binding.smsSwitch.isChecked());
    }

    @Test
    public void pushMessagePostsNotificationThatOpensTheApp() {
        // Nothing is sent for this check: the subscription log line is written while startHome
        // runs in setUp.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "Subscribed to topic!".equals(l.msg)));
        // The messaging intent is built by hand, with the notification's title and body as a JSON
        // string in its "message" extra.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("message", "{\"title\":\"Update\",\"body\":\"New version out\"}");
        // Creates the service and delivers the intent through startCommand, just as the system
        // would start it.
        Robolectric.buildService(FirebaseNotificationService.class, message).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(1, all.size());
        Notification n = all.get(0);
        // The notification must use the channel named by the default-channel string resource, and
        // the manager must already hold that channel.
        assertEquals(home.getString(R.string.default_notification_channel), n.getChannelId());
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        assertEquals("Update", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New version out", n.extras.getString(Notification.EXTRA_TEXT));
        // The content intent must be immutable, and its saved intent must open MainActivity.
        assertTrue(shadowOf(n.contentIntent).isImmutable());
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }
}
