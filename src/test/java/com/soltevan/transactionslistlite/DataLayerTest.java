package com.soltevan.transactionslistlite;

import static com.soltevan.transactionslistlite.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.soltevan.transactionslistlite.objects.Receipt;
import com.soltevan.transactionslistlite.tables.Account;
import com.soltevan.transactionslistlite.tables.Business;
import com.soltevan.transactionslistlite.tables.Transaction;

import app.backup2.BackupData;
import app.database.task.*;
import app.model.BalanceSummary;
import app.model.TransactionWithNames;
import app.viewmodel.AccountListViewModel;
import app.viewmodel.AccountSummaryViewModel;
import app.viewmodel.TransactionListViewModel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Predicate;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Application app;

    @Before
    public void setUp() {
        reset();
        app = RuntimeEnvironment.getApplication();
    }

    private static <T> T waitFor(LiveData<T> data, Predicate<T> ok) {
        if (!data.hasObservers()) data.observeForever(v -> { });
        waitUntil(() -> data.getValue() != null && ok.test(data.getValue()));
        return data.getValue();
    }

    private static void expectNotes(LiveData<List<TransactionWithNames>> list, String... notes) {
        waitFor(list, l -> l.stream().map(Transaction::getNotes).collect(Collectors.toList()).equals(Arrays.asList(notes)));
    }

    private static void saveBusiness(String name, String mobile) {
        TestSupport.saveBusiness(new Business(name, "Owner", "shop@mail.test", mobile, "content://logo"));
    }

    @Test
    public void addsAndListsAccounts() {
        Account[] all = addAccounts(account("Ann", "", 10), account("Bob", "", -5),
                new Account("Old", null, null, null, null, null, 0, true));
        assertEquals(3, all.length);
        List<Account> listed = waitFor(new AccountListViewModel(app).mutableAccounts, l -> true);
        assertEquals(Arrays.asList("Ann", "Bob"), listed.stream().map(Account::getName).collect(Collectors.toList()));
        assertEquals(-5f, listed.get(1).getOpeningBalance(), 0);
    }

    @Test
    public void listsTransactionsByAccountTypeDatesAndOrder() {
        Account[] acc = addAccounts(account("Ann", "", 0), account("Bob", "", 0));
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
        addAccounts(account("Ann", "", 50), account("Bob", "", -20), account("Cy", "", 30));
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
        Account[] acc = addAccounts(account("Ann", "", 0));
        saveBusiness("Shop", "111");
        int id = addTransactions(new Transaction(acc[0].getId(), 12.5f, "r1", "n", day(1, 1), false)).get(0).intValue();
        Receipt receipt = (Receipt) run(transactionRepo.executor, cb -> new ReceiptLoadTask(transactionRepo, cb, id));
        assertEquals("Ann", receipt.getName());
        assertEquals("Ann@mail.test", receipt.getEmail());
        JSONObject json = receipt.toJson2();
        assertEquals("Shop", json.getString("company_name"));
        assertEquals("content://logo", json.getString("company_logo"));
        assertEquals(12.5, json.getDouble("amount"), 0);
    }

    @Test
    public void writesAndReadsBackTheBackup() {
        Account[] acc = addAccounts(account("Ann", "", 3));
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
        Account[] acc = addAccounts(account("Ann", "", 10));
        LiveData<List<Account>> list = new AccountListViewModel(app).mutableAccounts;
        waitFor(list, l -> l.size() == 1);
        acc[0].adjustBalance(5);
        run(accountRepo.executor, cb -> new AccountSaveTask(accountRepo, acc[0], cb));
        waitFor(list, l -> l.get(0).getOpeningBalance() == 15f);
    }

    @Test
    public void reloadedListIsNotOverwrittenByTheOldQuery() {
        Account[] acc = addAccounts(account("Ann", "", 0), account("Bob", "", 0));
        TransactionListViewModel vm = new TransactionListViewModel(app);
        waitFor(vm.mutableTransactions, List::isEmpty);
        vm.setAccountFilter(acc[0], false);
        addTransactions(new Transaction(acc[1].getId(), 1, null, "bob", day(1, 1), false),
                new Transaction(acc[0].getId(), 2, null, "ann", day(1, 2), false));
        expectNotes(vm.mutableTransactions, "ann");
        for (int i = 0; i < 20; i++) {
            idle();
            LockSupport.parkNanos(10_000_000L);
        }
        assertEquals(1, vm.mutableTransactions.getValue().size());
    }

    @Test
    public void deletingAnAccountRemovesItsTransactionsAndRestoreStepsEmptyTables() {
        Account[] acc = addAccounts(account("Ann", "", 0), account("Bob", "", 0));
        addTransactions(new Transaction(acc[0].getId(), 1, null, "a", day(1, 1), false),
                new Transaction(acc[1].getId(), 2, null, "b", day(1, 2), false));
        saveBusiness("Shop", "111");
        run(accountRepo.executor, cb -> new AccountDeleteTask(accountRepo, acc[0], cb));
        Transaction[] left = loadTransactions();
        assertEquals(1, left.length);
        assertEquals(acc[1].getId(), left[0].getAccountId());
        run(transactionRepo.executor, cb -> new ReceiptClearTask(transactionRepo, cb));
        run(accountRepo.executor, cb -> new AccountClearTask(accountRepo, cb));
        run(businessRepo.executor, cb -> new BusinessDeleteTask(businessRepo, cb));
        assertEquals(0, loadTransactions().length);
        assertEquals(0, loadAccounts().length);
        assertNull(loadBusiness());
    }

    @Test
    public void backupWithoutBusinessRestoresAndMissingReceiptIsNull() {
        String json = new BackupData(app, new Transaction[0], new Account[]{account("Ann", "", 1)}, null).toString();
        BackupData back = new BackupData(app, json);
        assertEquals("Ann", back.accounts[0].getName());
        run(businessRepo.executor, cb -> new BusinessInsertTask(businessRepo, back.business, cb));
        assertNull(loadBusiness());
        assertNull(run(transactionRepo.executor, cb -> new ReceiptLoadTask(transactionRepo, cb, 99)));
    }
}
