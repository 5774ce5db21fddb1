package com.soltevan.transactionslistlite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.soltevan.transactionslistlite.objects.Receipt;
import com.soltevan.transactionslistlite.tables.Account;
import com.soltevan.transactionslistlite.tables.Business;
import com.soltevan.transactionslistlite.tables.Transaction;

import app.auth.Callback;
import app.backup2.BackupData;
import app.database.task.*;
import app.model.BalanceSummary;
import app.model.TransactionWithNames;
import app.viewmodel.AccountListViewModel;
import app.viewmodel.AccountSummaryViewModel;
import app.viewmodel.TransactionListViewModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private static final Object NONE = new Object();
    private Application app;
    private Database db;
    private AccountRepository accounts;
    private TransactionRepository transactions;
    private BusinessRepository business;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = Database.getInstance(app);
        accounts = new AccountRepository(db.accountDao());
        transactions = new TransactionRepository(db.transactionDao());
        business = new BusinessRepository(db.businessDao());
    }

    @After
    public void tearDown() {
        db.close();
        Database.instance = null;
    }

    private static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000L);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs a task on its executor and returns what it posts to the main thread. */
    private static Object run(Executor executor, Function<Callback, Runnable> task) {
        Object[] out = {NONE};
        executor.execute(task.apply(result -> out[0] = result));
        waitUntil(() -> out[0] != NONE);
        return out[0];
    }

    private static <T> T waitFor(LiveData<T> data, Predicate<T> ok) {
        if (!data.hasObservers()) data.observeForever(v -> { });
        waitUntil(() -> data.getValue() != null && ok.test(data.getValue()));
        return data.getValue();
    }

    private static void expectNotes(LiveData<List<TransactionWithNames>> list, String... notes) {
        waitFor(list, l -> l.stream().map(Transaction::getNotes).collect(Collectors.toList()).equals(Arrays.asList(notes)));
    }

    private static Account account(String name, float balance) {
        return new Account(name, null, "555", name + "@mail.test", null, null, balance, false);
    }

    private static Date day(int month, int day) {
        return new GregorianCalendar(2024, month - 1, day).getTime();
    }

    private Account[] addAccounts(Account... list) {
        run(accounts.executor, cb -> new AccountsInsertAllTask(accounts, list, cb));
        return (Account[]) run(accounts.executor, cb -> new AccountsLoadTask(accounts, cb));
    }

    @SuppressWarnings("unchecked")
    private List<Long> addTransactions(Transaction... list) {
        return (List<Long>) run(transactions.executor, cb -> new TransactionsSaveAllTask(transactions, list, cb));
    }

    private Transaction[] loadTransactions() {
        return (Transaction[]) run(transactions.executor, cb -> new TransactionsLoadTask(transactions, cb));
    }

    private void saveBusiness(String name, String mobile) {
        Business b = new Business(name, "Owner", "shop@mail.test", mobile, "content://logo");
        b.setId(1);
        run(business.executor, cb -> new BusinessUpsertTask(business, b, cb));
    }

    private Business loadBusiness() {
        return (Business) run(business.executor, cb -> new BusinessLoadTask(business, cb));
    }

    @Test
    public void addsAndListsAccounts() {
        Account[] all = addAccounts(account("Ann", 10), account("Bob", -5),
                new Account("Old", null, null, null, null, null, 0, true));
        assertEquals(3, all.length);
        List<Account> listed = waitFor(new AccountListViewModel(app).mutableAccounts, l -> true);
        assertEquals(Arrays.asList("Ann", "Bob"), listed.stream().map(Account::getName).collect(Collectors.toList()));
        assertEquals(-5f, listed.get(1).getOpeningBalance(), 0);
    }

    @Test
    public void listsTransactionsByAccountTypeDatesAndOrder() {
        Account[] acc = addAccounts(account("Ann", 0), account("Bob", 0));
        assertEquals(3, addTransactions(new Transaction(acc[0].getId(), 100, "r1", "jan", day(1, 10), false),
                new Transaction(acc[0].getId(), -40, "r2", "feb", day(2, 10), false),
                new Transaction(acc[1].getId(), 7, "r3", "mar", day(3, 10), false)).size());
        TransactionListViewModel vm = new TransactionListViewModel(app);
        expectNotes(vm.mutableTransactions, "mar", "feb", "jan");
        vm.setAccountFilter(acc[0], false);
        expectNotes(vm.mutableTransactions, "feb", "jan");
        assertEquals("Ann", vm.mutableTransactions.getValue().get(0).getName());
        vm.filter.type = "Credit";
        vm.loadTransactions();
        expectNotes(vm.mutableTransactions, "jan");
        vm.filter = new TransactionWithNames.TransactionFilter();
        vm.filter.type = "Debit";
        vm.loadTransactions();
        expectNotes(vm.mutableTransactions, "feb");
        vm.filter.type = "";
        vm.filter.startDate = day(2, 1);
        vm.filter.endDate = day(3, 31);
        vm.loadTransactions();
        expectNotes(vm.mutableTransactions, "mar", "feb");
        vm.filter.order = "ASC";
        vm.loadTransactions();
        expectNotes(vm.mutableTransactions, "feb", "mar");
        assertTrue(vm.hasFilters());
    }

    @Test
    public void summarisesBalancesForTheDashboard() {
        addAccounts(account("Ann", 50), account("Bob", -20), account("Cy", 30));
        BalanceSummary summary = waitFor(new AccountSummaryViewModel(app).mutableSummary, s -> true);
        assertEquals(80f, summary.totalToPay, 0);
        assertEquals(-20f, summary.totalToReceive, 0);
    }

    @Test
    public void savesAndResavesTheBusinessInRowOne() {
        saveBusiness("Shop", "111");
        assertEquals("Shop", loadBusiness().getName());
        saveBusiness("Shop 2", "222");
        Business loaded = loadBusiness();
        assertEquals(1, loaded.getId());
        assertEquals("Shop 2", loaded.getName());
        assertEquals("222", loaded.getMobile());
    }

    @Test
    public void loadsReceiptJoiningAccountAndBusiness() throws Exception {
        Account[] acc = addAccounts(account("Ann", 0));
        saveBusiness("Shop", "111");
        int id = addTransactions(new Transaction(acc[0].getId(), 12.5f, "r1", "n", day(1, 1), false)).get(0).intValue();
        Receipt receipt = (Receipt) run(transactions.executor, cb -> new ReceiptLoadTask(transactions, cb, id));
        assertEquals("Ann", receipt.getName());
        assertEquals("Ann@mail.test", receipt.getEmail());
        JSONObject json = receipt.toJson2();
        assertEquals("Shop", json.getString("company_name"));
        assertEquals("content://logo", json.getString("company_logo"));
        assertEquals(12.5, json.getDouble("amount"), 0);
    }

    @Test
    public void writesAndReadsBackTheBackup() {
        Account[] acc = addAccounts(account("Ann", 3));
        addTransactions(new Transaction(acc[0].getId(), -40, "r1", "n", day(2, 10), false));
        saveBusiness("Shop", "111");
        String json = new BackupData(app, loadTransactions(), acc, loadBusiness()).toString();
        BackupData back = new BackupData(app, json);
        assertEquals(1, back.version);
        assertEquals("Ann", back.accounts[0].getName());
        assertEquals(3f, back.accounts[0].getOpeningBalance(), 0);
        assertEquals(-40f, back.transactions[0].getAmount(), 0);
        assertEquals(day(2, 10), back.transactions[0].getDate());
        assertEquals("Shop", back.business.getName());
    }

    @Test
    public void accountListFollowsAnUpdate() {
        Account[] acc = addAccounts(account("Ann", 10));
        LiveData<List<Account>> list = new AccountListViewModel(app).mutableAccounts;
        waitFor(list, l -> l.size() == 1);
        acc[0].adjustBalance(5);
        run(accounts.executor, cb -> new AccountSaveTask(accounts, acc[0], cb));
        waitFor(list, l -> l.get(0).getOpeningBalance() == 15f);
    }

    @Test
    public void reloadedListIsNotOverwrittenByTheOldQuery() {
        Account[] acc = addAccounts(account("Ann", 0), account("Bob", 0));
        TransactionListViewModel vm = new TransactionListViewModel(app);
        waitFor(vm.mutableTransactions, List::isEmpty);
        vm.setAccountFilter(acc[0], false);
        addTransactions(new Transaction(acc[1].getId(), 1, null, "bob", day(1, 1), false),
                new Transaction(acc[0].getId(), 2, null, "ann", day(1, 2), false));
        expectNotes(vm.mutableTransactions, "ann");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000L);
        }
        assertEquals(1, vm.mutableTransactions.getValue().size());
    }

    @Test
    public void deletingAnAccountRemovesItsTransactionsAndRestoreStepsEmptyTables() {
        Account[] acc = addAccounts(account("Ann", 0), account("Bob", 0));
        addTransactions(new Transaction(acc[0].getId(), 1, null, "a", day(1, 1), false),
                new Transaction(acc[1].getId(), 2, null, "b", day(1, 2), false));
        saveBusiness("Shop", "111");
        run(accounts.executor, cb -> new AccountDeleteTask(accounts, acc[0], cb));
        Transaction[] left = loadTransactions();
        assertEquals(1, left.length);
        assertEquals(acc[1].getId(), left[0].getAccountId());
        run(transactions.executor, cb -> new ReceiptClearTask(transactions, cb));
        run(accounts.executor, cb -> new AccountClearTask(accounts, cb));
        run(business.executor, cb -> new BusinessDeleteTask(business, cb));
        assertEquals(0, loadTransactions().length);
        assertEquals(0, ((Account[]) run(accounts.executor, cb -> new AccountsLoadTask(accounts, cb))).length);
        assertNull(loadBusiness());
    }

    @Test
    public void backupWithoutBusinessRestoresAndMissingReceiptIsNull() {
        String json = new BackupData(app, new Transaction[0], new Account[]{account("Ann", 1)}, null).toString();
        BackupData back = new BackupData(app, json);
        assertEquals("Ann", back.accounts[0].getName());
        run(business.executor, cb -> new BusinessInsertTask(business, back.business, cb));
        assertNull(loadBusiness());
        assertNull(run(transactions.executor, cb -> new ReceiptLoadTask(transactions, cb, 99)));
    }
}
