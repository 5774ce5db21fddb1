package com.soltevan.transactionslistlite;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.tables.Account;
import com.soltevan.transactionslistlite.tables.Business;
import com.soltevan.transactionslistlite.tables.Transaction;
import com.soltevan.transactionslistlite.widgets.LabeledEditText;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import app.auth.AppUtils;
import app.auth.AuthManager;
import app.auth.Callback;
import app.database.task.*;
import jrizani.jrspinner.JRSpinner;
import standin.drive.DriveStandInServer;
import standin.receipts.ReceiptsStandInServer;

/** Shared by the tests: a fresh app, its home screen, its data through the app's own tasks, and waiting for its work. */
public final class TestSupport {
    private TestSupport() {}

    /** The app's repositories over the test's database (made by reset()). */
    public static AccountRepository accountRepo;
    public static TransactionRepository transactionRepo;
    public static BusinessRepository businessRepo;

    /** Database tasks and Room's LiveData run on their own threads and post to the main looper: drives both. */
    public static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            idle();
            LockSupport.parkNanos(10_000_000L);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** As waitUntil, letting the clock run: Picasso delivers in batches, on a delayed message. */
    public static void waitWithClock(BooleanSupplier done) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return done.getAsBoolean();
        });
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the home screen (the dashboard) with a fresh database and sign-in manager. */
    public static HomeActivity startHome() {
        reset();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /** The fragment the navigation host shows now. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T current(HomeActivity home) {
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        idle();
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Navigates as the app does, with the id of the row to view if given, and returns the screen. */
    public static <T extends Fragment> T open(HomeActivity home, int id, Object... view) {
        home.navigateToWithArgs(id, view.length == 0 ? null : AppUtils.createBundle("view", view[0]));
        return current(home);
    }

    /** Forgets the statics that outlive one Robolectric application; names the networks as a device does. */
    public static void reset() {
        if (Database.instance != null) Database.instance.close();
        Database.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        // The database file can outlive its test: each test starts from an empty one.
        app.deleteDatabase("transactions_list_lite");
        // lifecycle keeps the first test's Application for every later view model
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // Robolectric does not create the manifest's Picasso provider by itself
        Robolectric.setupContentProvider(PicassoProvider.class);
        AuthManager.instance = null;
        // Robolectric's default networks have no type name (InterstitialAdManager.onError reads it)
        for (NetworkInfo info : app.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) named(info);
        Database db = Database.getInstance(app);
        accountRepo = new AccountRepository(db.accountDao());
        transactionRepo = new TransactionRepository(db.transactionDao());
        businessRepo = new BusinessRepository(db.businessDao());
    }

    private static NetworkInfo named(NetworkInfo info) {
        ReflectionHelpers.setField(info, "mTypeName", info.getType() == TYPE_WIFI ? "WIFI" : "MOBILE");
        return info;
    }

    /** Mobile data on or off, Wi-Fi off. */
    public static void mobileData(boolean on) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkInfo(TYPE_MOBILE, network(TYPE_MOBILE, on));
        shadowOf(cm).setNetworkInfo(TYPE_WIFI, network(TYPE_WIFI, false));
    }

    private static NetworkInfo network(int type, boolean on) {
        return named(ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** Starts the Drive and receipts stand-in servers (data under root/drive, root/receipts) and points the app at them. */
    public static void startServers(File root) throws IOException {
        DriveStandInServer.start(new File(root, "drive"));
        ReceiptsStandInServer.start(new File(root, "receipts"));
        System.setProperty("drive.rootUrl", DriveStandInServer.baseUrl());
        System.setProperty("receipts.baseUrl", ReceiptsStandInServer.baseUrl());
    }

    public static void stopServers() {
        DriveStandInServer.stop();
        ReceiptsStandInServer.stop();
        System.clearProperty("drive.rootUrl");
        System.clearProperty("receipts.baseUrl");
    }

    // ---- data, through the app's own tasks ----

    private static final Object NONE = new Object();

    /** Runs a task on its executor and returns what it posts to the main thread. */
    public static Object run(Executor executor, Function<Callback, Runnable> task) {
        Object[] out = {NONE};
        executor.execute(task.apply(result -> out[0] = result));
        waitUntil(() -> out[0] != NONE);
        return out[0];
    }

    /** Adds the accounts; returns all accounts. */
    public static Account[] addAccounts(Account... list) {
        run(accountRepo.executor, cb -> new AccountsInsertAllTask(accountRepo, list, cb));
        return loadAccounts();
    }

    public static Account[] loadAccounts() {
        return (Account[]) run(accountRepo.executor, cb -> new AccountsLoadTask(accountRepo, cb));
    }

    /** Adds the transactions; returns their ids. */
    @SuppressWarnings("unchecked")
    public static List<Long> addTransactions(Transaction... list) {
        return (List<Long>) run(transactionRepo.executor, cb -> new TransactionsSaveAllTask(transactionRepo, list, cb));
    }

    public static Transaction[] loadTransactions() {
        return (Transaction[]) run(transactionRepo.executor, cb -> new TransactionsLoadTask(transactionRepo, cb));
    }

    /** Saves the business profile in its one row. */
    public static void saveBusiness(Business b) {
        b.setId(1);
        run(businessRepo.executor, cb -> new BusinessUpsertTask(businessRepo, b, cb));
    }

    public static Business loadBusiness() {
        return (Business) run(businessRepo.executor, cb -> new BusinessLoadTask(businessRepo, cb));
    }

    public static Account account(String name, String business, float balance) {
        return new Account(name, business, "555", name + "@mail.test", "https://" + name + ".test", "", balance, false);
    }

    public static Date day(int month, int day) {
        return new GregorianCalendar(2024, month - 1, day).getTime();
    }

    // ---- views and dialogs ----

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static void type(LabeledEditText field, String text) {
        field.inputView.setText(text);
    }

    public static void pick(JRSpinner spinner, int position) {
        spinner.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        idle();
    }

    /** The latest dialog's title, if it is one of the app's (SweetAlert) dialogs. */
    public static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        String title = d instanceof SweetAlertDialog ? ((SweetAlertDialog) d).getTitleText() : null;
        return title == null ? null : title.trim();
    }

    /** Waits for the dialog titled so to show, and returns it. */
    public static SweetAlertDialog dialog(String title) {
        waitUntil(() -> title.equals(dialogTitle()) && ShadowDialog.getLatestDialog().isShowing());
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a button of the dialog titled so. */
    public static void tapDialog(String title, int button) {
        dialog(title).findViewById(button).performClick();
        idle();
    }

    public static void confirm(String title) {
        tapDialog(title, cn.pedant.SweetAlert.R.id.confirm_button);
    }
}
