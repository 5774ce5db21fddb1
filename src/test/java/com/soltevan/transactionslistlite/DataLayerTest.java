/*
 * Checks two data-layer behaviours under Robolectric. Once the transaction list view model is
 * filtered to one account, it must never deliver a list from the earlier unfiltered query. A
 * backup round trip with no business profile must restore the accounts, insert no business, and
 * load a missing receipt as null. setUp resets the shared TestSupport database and statics before
 * each test, so no rows carry over.
 */
package com.soltevan.transactionslistlite;

import static com.soltevan.transactionslistlite.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Application;

import com.soltevan.transactionslistlite.tables.Account;
import com.soltevan.transactionslistlite.tables.Transaction;

import app.backup.BackupData;
import app.database.task.*;
import app.viewmodel.TransactionListViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;
import java.util.concurrent.locks.LockSupport;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Application app;

    @Before
    public void setUp() {
        // reset closes and deletes the database, then rebuilds the repositories that addAccounts
        // and run go through; the application is fetched afterwards only for the view model and
        // backup.
        reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void reloadedListIsNotOverwrittenByTheOldQuery() {
        Account[] acc = addAccounts(account("Ann", "", 0), account("Bob", "", 0));
        TransactionListViewModel vm = new TransactionListViewModel(app);
        List<List<String>> delivered = new ArrayList<>();
        // Each delivered list is stored as its notes, so the last check can spot any list holding
        // the other account's "bob" row.
        vm.mutableTransactions.observeForever(l -> delivered.add(l.stream().map(Transaction::getNotes).collect(Collectors.toList())));
        // Waits for the first, empty delivery, so the filter is set only after the initial query
        // has answered.
        waitUntil(() -> delivered.contains(Collections.emptyList()));
        vm.setAccountFilter(acc[0], false);
        addTransactions(new Transaction(acc[1].getId(), 1, null, "bob", day(1, 1), false),
                new Transaction(acc[0].getId(), 2, null, "ann", day(1, 2), false));
        // the old, unfiltered query is re-run by the write too: every list delivered must be Ann's
        waitUntil(() -> delivered.contains(Arrays.asList("ann")));
        // After the filtered list arrives, keeps draining the main looper for about half a second
        // (50 rounds of 10 ms), so a late delivery from the old query would still be recorded.
        for (int i = 0; i < 50; i++) {
            idle();
            LockSupport.parkNanos(10_000_000L);
        }
        assertFalse(delivered.toString(), delivered.stream().anyMatch(l -> l.contains("bob")));
    }

    @Test
    public void backupWithoutBusinessRestoresAndMissingReceiptIsNull() {
        // One account and a null business are serialised to JSON, then parsed back by the second
        // constructor.
        String json = new BackupData(app, new Transaction[0], new Account[]{account("Ann", "", 1)}, null).toString();
        BackupData back = new BackupData(app, json);
        assertEquals("Ann", back.accounts[0].getName());
        // The insert task gets whatever business the backup restored; the next assertion expects
        // that no row results.
        run(businessRepo.executor, cb -> new BusinessInsertTask(businessRepo, back.business, cb));
        assertNull(loadBusiness());
        // In the freshly reset database, id 99 names no stored receipt.
        assertNull(run(transactionRepo.executor, cb -> new ReceiptLoadTask(transactionRepo, cb, 99)));
    }
}
