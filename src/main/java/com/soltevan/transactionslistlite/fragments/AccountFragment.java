/*
 * Shows one account's details, its credit and debit totals and its transactions, and hands taps
 * and menu actions to listener objects. onCreate inflates the layout, checks that every required
 * view exists, wraps them in a DashboardViews binding and reads the account id from the "view"
 * argument. bindViews builds a Room query for that id whose LiveData re-runs when the transactions
 * or accounts tables change, and prepares the transaction view model, adapter, repository and ad
 * manager. loadData observes the stat and the transaction list; each non-null stat fills the
 * header views and is passed to the transaction view model. bindViews must run before loadData,
 * which reads the LiveData fields it assigns.
 */
package com.soltevan.transactionslistlite.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomSQLiteQuery;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.soltevan.library.nonscrolllistview.NonScrollListView;
import com.soltevan.transactionslistlite.Database;
import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.tables.Account;

import app.auth.AppUtils;
import app.backup.InterstitialAdManager;
import app.base.BaseFragment;
import app.binding.DashboardViews;
import app.data.dao.AccountDaoImpl;
import app.data.dao.AccountStatCallable;
import app.database.task.AccountRepository;
import app.model.TransactionWithNames;
import app.ui.AccountAddCreditListener;
import app.ui.AccountAddDebitListener;
import app.ui.AccountButtonListener;
import app.ui.AccountDeleteListener;
import app.ui.AccountEmailClickListener;
import app.ui.AccountPhoneClickListener;
import app.ui.AccountTransactionItemClickListener;
import app.ui.AccountTransactionsObserver;
import app.ui.AccountWebsiteClickListener;
import app.ui.adapters.TransactionsAdapter;
import app.viewmodel.AccountStatViewModel;
import app.viewmodel.TransactionListViewModel;

import java.util.List;

import org.fabiomsr.moneytextview.MoneyTextView;

public class AccountFragment extends BaseFragment {
    public DashboardViews binding;

    public TransactionsAdapter transactionsAdapter;

    public AccountRepository accountRepository;
    public TransactionListViewModel transactionsViewModel;
    public LiveData<List<TransactionWithNames>> transactionsLiveData;

    public LiveData<Account.AccountStat> accountStatLiveData;
    /**
     * Stays 0 when no "view" argument is given; bindViews binds it as the query parameter.
     */
    public int accountId;
    /**
     * Latest non-null stat, null until the first delivery; the edit menu action serialises it to
     * JSON.
     */
    public Account.AccountStat accountStat;

    public InterstitialAdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated with no parent; the root must be a RelativeLayout for the cast further down.
        View view = getLayoutInflater().inflate(R.layout.fragment_account, null, false);
        // Every view of the layout is required; the id of the first missing one is reported.
        int missingId;
        // Each lookup stores its id in missingId before checking, so a break leaves the id that
        // was not found and jumps past the return to the throw after the block.
        views:
        {
            missingId = R.id.bbCredit;
            BootstrapButton bbCredit = view.findViewById(R.id.bbCredit);
            if (bbCredit == null) {
                break views;
            }
            missingId = R.id.bbDebit;
            BootstrapButton bbDebit = view.findViewById(R.id.bbDebit);
            if (bbDebit == null) {
                break views;
            }
            missingId = R.id.bbStatement;
            BootstrapButton bbStatement = view.findViewById(R.id.bbStatement);
            if (bbStatement == null) {
                break views;
            }
            missingId = R.id.ivBtnEmail;
            ImageView ivBtnEmail = view.findViewById(R.id.ivBtnEmail);
            if (ivBtnEmail == null) {
                break views;
            }
            missingId = R.id.ivBtnMobile;
            ImageView ivBtnMobile = view.findViewById(R.id.ivBtnMobile);
            if (ivBtnMobile == null) {
                break views;
            }
            missingId = R.id.ivBtnWebsite;
            ImageView ivBtnWebsite = view.findViewById(R.id.ivBtnWebsite);
            if (ivBtnWebsite == null) {
                break views;
            }
            missingId = R.id.ivPicture;
            ImageView ivPicture = view.findViewById(R.id.ivPicture);
            if (ivPicture == null) {
                break views;
            }
            missingId = R.id.lvTransactions;
            NonScrollListView lvTransactions = view.findViewById(R.id.lvTransactions);
            if (lvTransactions == null) {
                break views;
            }
            missingId = R.id.mtvBalance;
            MoneyTextView mtvBalance = view.findViewById(R.id.mtvBalance);
            if (mtvBalance == null) {
                break views;
            }
            missingId = R.id.mtvTotalCredit;
            MoneyTextView mtvTotalCredit = view.findViewById(R.id.mtvTotalCredit);
            if (mtvTotalCredit == null) {
                break views;
            }
            missingId = R.id.mtvTotalDebit;
            MoneyTextView mtvTotalDebit = view.findViewById(R.id.mtvTotalDebit);
            if (mtvTotalDebit == null) {
                break views;
            }
            missingId = R.id.tvBusinessName;
            TextView tvBusinessName = view.findViewById(R.id.tvBusinessName);
            if (tvBusinessName == null) {
                break views;
            }
            missingId = R.id.tvName;
            TextView tvName = view.findViewById(R.id.tvName);
            if (tvName == null) {
                break views;
            }
            missingId = R.id.tvNotes;
            TextView tvNotes = view.findViewById(R.id.tvNotes);
            if (tvNotes == null) {
                break views;
            }
            RelativeLayout root = (RelativeLayout) view;
            binding = new DashboardViews(root, bbCredit, bbDebit, bbStatement, ivBtnEmail,
                    ivBtnMobile, ivBtnWebsite, ivPicture, lvTransactions, mtvBalance, mtvTotalCredit,
                    mtvTotalDebit, tvBusinessName, tvName, tvNotes);
            rootView = root;
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
            Bundle arguments = getArguments();
            // The id arrives as a string, e.g. "42" gives accountId 42; a non-numeric string makes
            // parseInt throw NumberFormatException.
            if (arguments != null && arguments.containsKey("view")) {
                accountId = Integer.parseInt(getArguments().getString("view"));
            }
            return;
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    @Override
    public void bindViews() {
        // Scoped to this fragment, so the same view model instance comes back for as long as the
        // fragment's owner lives.
        AccountStatViewModel accountStatViewModel = new ViewModelProvider(this).get(AccountStatViewModel.class);
        AccountDaoImpl accountDao = (AccountDaoImpl) accountStatViewModel.dao;
        // Two correlated subqueries sum the unarchived transactions of the account: positive
        // amounts as total_credit, negative ones as total_debit. For amounts 100, -30 and -20 that
        // gives 100 and -50; with no matching rows SUM yields NULL. Only an unarchived account
        // with the bound id is selected.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT a.*, (SELECT SUM(t.amount) FROM transactions t WHERE t.account_id=a.id AND t.amount>0 AND t.archived='0') `total_credit`, (SELECT SUM(t.amount) FROM transactions t WHERE t.account_id=a.id AND t.amount<0 AND t.archived='0') `total_debit` FROM accounts a WHERE a.id=? AND a.archived='0'",
                1);
        // Fills the single placeholder, position 1, with accountId.
        query.bindLong(1, accountId);
        // The invalidation tracker re-runs AccountStatCallable whenever either table changes, so
        // the stat refreshes after inserts, edits or deletes; false means the query is not run
        // inside a transaction.
        LiveData<Account.AccountStat> source = accountStatViewModel.stats = accountDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"transactions", "accounts"}, false, new AccountStatCallable(accountDao, query));
        MediatorLiveData<Account.AccountStat> statsMediator = accountStatViewModel.statsMediator;
        // The mediator re-emits each value of the source, while the fragment itself observes
        // stats, which is that same source.
        statsMediator.addSource(source, statsMediator::setValue);
        accountStatLiveData = accountStatViewModel.stats;

        accountRepository = new AccountRepository(Database.getInstance(activity).accountDao());
        transactionsAdapter = new TransactionsAdapter(activity);
        transactionsViewModel = new ViewModelProvider(this).get(TransactionListViewModel.class);
        transactionsLiveData = transactionsViewModel.mutableTransactions;
        adManager = new InterstitialAdManager(activity);
    }

    @Override
    public void loadData() {
        // Both observers are bound to the view lifecycle, so they stop receiving values once the
        // view is destroyed.
        accountStatLiveData.observe(getViewLifecycleOwner(), this::bindAccountStat);
        transactionsLiveData.observe(getViewLifecycleOwner(), new AccountTransactionsObserver(this));
    }

    @Override
    public void initData() {
        // The list starts hidden before any transactions arrive.
        binding.listView.setVisibility(View.GONE);
        binding.listView.setAdapter(transactionsAdapter);
    }

    @Override
    public void setupListeners() {
        binding.mobileIcon.setOnClickListener(new AccountPhoneClickListener(this));
        binding.emailIcon.setOnClickListener(new AccountEmailClickListener(this));
        binding.websiteIcon.setOnClickListener(new AccountWebsiteClickListener(this));
        binding.creditButton.setOnClickListener(new AccountAddCreditListener(this));
        binding.debitButton.setOnClickListener(new AccountAddDebitListener(this));
        binding.statementButton.setOnClickListener(new AccountButtonListener(this));
        binding.listView.setOnItemClickListener(new AccountTransactionItemClickListener(this));
    }

    /**
     * A null value is ignored, leaving the views and accountStat as they were.
     */
    private void bindAccountStat(Account.AccountStat accountStat) {
        if (accountStat != null) {
            this.accountStat = accountStat;
            binding.nameText.setText(accountStat.getName());
            binding.businessNameText.setText(accountStat.getBusinessName());

            // Empty optional texts hide their view instead of leaving a blank gap; the getters
            // must return non-null strings, since isEmpty is called on them.
            if (accountStat.getBusinessName().isEmpty()) {
                binding.businessNameText.setVisibility(View.GONE);
            } else {
                binding.businessNameText.setVisibility(View.VISIBLE);
            }

            binding.totalCreditAmount.setAmount(accountStat.getTotalCredit());
            binding.balanceAmount.setAmount(accountStat.getOpeningBalance());
            // The query sums debits as a negative number, so it is negated for display: -50 shows
            // as 50; zero is set directly.
            if (accountStat.getTotalDebit() != 0.0f) {
                binding.totalDebitAmount.setAmount(accountStat.getTotalDebit() * -1);
            } else {
                binding.totalDebitAmount.setAmount(0.0f);
            }

            if (accountStat.getMobile().isEmpty()) {
                binding.mobileIcon.setVisibility(View.GONE);
            } else {
                binding.mobileIcon.setVisibility(View.VISIBLE);
            }
            if (accountStat.getEmail().isEmpty()) {
                binding.emailIcon.setVisibility(View.GONE);
            } else {
                binding.emailIcon.setVisibility(View.VISIBLE);
            }
            if (accountStat.getWebsite().isEmpty()) {
                binding.websiteIcon.setVisibility(View.GONE);
            } else {
                binding.websiteIcon.setVisibility(View.VISIBLE);
            }

            binding.notesText.setText(accountStat.getNotes());

            if (accountStat.getNotes().isEmpty()) {
                binding.notesText.setVisibility(View.GONE);
            } else {
                binding.notesText.setVisibility(View.VISIBLE);
            }

            // Runs on every stat delivery, handing the stored stat to the transaction view model
            // with false as the second argument.
            transactionsViewModel.setAccountFilter(this.accountStat, false);
        }
    }


    /**
     * A generic VIEW intent, so the scheme of the string decides which app handles it; with no
     * matching activity startActivity throws ActivityNotFoundException.
     */
    public final void openUri(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Uses the activity's menu inflater rather than the one passed in.
        activity.getMenuInflater().inflate(R.menu.menu_actions_fragment_account, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete asks first: AccountDeleteListener runs only from the Delete button, and Cancel
        // has no listener.
        switch (item.getItemId()) {
            case R.id.iActionDelete:
                // delete
                AppUtils.showDialogWithButtons(activity,
                        AppUtils.MessageType.WARNING, "Delete Account",
                        "Are you sure you want to delete this account and all its transactions? " +
                                "This action cannot be undone and might change your current total balance.",
                        "Delete", new AccountDeleteListener(AccountFragment.this),
                        "Cancel", null);
                break;

            case R.id.iActionEdit:
                // edit
                ((HomeActivity) activity).navigateToWithArgs(R.id.action_accountFragment_to_nav_add_account,
                        AppUtils.createBundle("edit", accountStat.toJson()));
                break;

            default:
                break;
        }
        // Returns false for every item, so the selection is not reported as consumed here.
        return false;
    }
}
