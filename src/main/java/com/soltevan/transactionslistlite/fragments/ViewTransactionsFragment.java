/*
 * Shows a filterable list of transactions. onCreate inflates the layout and wraps its views in
 * FilterPanelViews. bindViews gets the transaction and account view models, and setupListeners
 * connects the pickers, account spinner, sort icon and type spinner to their listener classes.
 * loadData then observes both LiveData streams. The filter state lives in viewModel.filter: the
 * type spinner handler shown here writes to it and reloads, and filters passed in the arguments
 * wait in initialFilterData until initData copies them in. The filter menu item either toggles the
 * filter panel or, when filters are active, offers to clear them.
 */
package com.soltevan.transactionslistlite.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.tables.Account;
import com.soltevan.transactionslistlite.widgets.ErrorBox;
import com.soltevan.transactionslistlite.widgets.LabeledDatePicker;

import app.auth.AppUtils;
import app.ui.adapters.DetailedTransactionsAdapter;
import app.base.BaseFragment;
import app.binding.FilterPanelViews;
import app.model.TransactionWithNames;
import app.ui.ViewTransactionsAccountSpinnerListener;
import app.ui.ViewTransactionsAccountsObserver;
import app.ui.ViewTransactionsAddClickListener;
import app.ui.ViewTransactionsEndDateListener;
import app.ui.ViewTransactionsFilterCallback;
import app.ui.ViewTransactionsListObserver;
import app.ui.ViewTransactionsRefreshCallback;
import app.ui.ViewTransactionsStartDateListener;
import app.ui.TransactionItemClickListener;
import app.ui.SortToggleListener;
import app.viewmodel.AccountListViewModel;
import app.viewmodel.TransactionListViewModel;

import java.util.List;

import jrizani.jrspinner.JRSpinner;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ViewTransactionsFragment extends BaseFragment {

    /**
     * Assigned in onCreate once every required view is found; setupListeners, updateEmptyView,
     * clearFilters, initData and the menu handler all read views through it.
     */
    public FilterPanelViews binding;
    /**
     * Created in bindViews; setupListeners calls updateEmptyView, which reads it, so bindViews
     * must have run before setupListeners.
     */
    public TransactionListViewModel viewModel;
    public LiveData<List<TransactionWithNames>> transactionsLiveData;
    public LiveData<List<Account>> accountsLiveData;
    /**
     * Non-null only when the arguments carried a "filters" key; initData then installs it as the
     * view model's filter and reloads.
     */
    public TransactionWithNames.TransactionFilter initialFilterData = null;
    public DetailedTransactionsAdapter transactionsAdapter;
    /**
     * Reset to null by clearFilters together with the account spinner's text.
     */
    public Account selectedAccount;
    public List<Account> accounts;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates with the hosting activity's inflater rather than the one passed in; the menu is
        // requested by setHasOptionsMenu(true) in onCreate.
        activity.getMenuInflater().inflate(R.menu.menu_actions_fragment_view_transactions, menu);
    }

    @Override
    public void bindViews() {
        // The adapter is created here but attached to the list only in initData.
        transactionsAdapter = new DetailedTransactionsAdapter(activity);

        viewModel = new ViewModelProvider(this).get(TransactionListViewModel.class);
        transactionsLiveData = viewModel.mutableTransactions;

        // Accounts come from their own view model scoped to this fragment; the reference is kept
        // so loadData can observe it.
        accountsLiveData = new ViewModelProvider(this).get(AccountListViewModel.class).accounts;
    }

    @Override
    public void setupListeners() {

        // Runs before any listener is attached, so the empty-state box already has text and an
        // action from the start.
        updateEmptyView();

        binding.listView.setOnItemClickListener(new TransactionItemClickListener(this));

        // The start-date listener goes to startDatePicker and the end-date listener to endDatePicker.
        // In onCreate the end picker is passed to FilterPanelViews before the start picker.
        binding.startDatePicker.setOnDateSelected(new ViewTransactionsStartDateListener(this));

        binding.endDatePicker.setOnDateSelected(new ViewTransactionsEndDateListener(this));

        binding.accountSpinner.setOnItemClickListener(new ViewTransactionsAccountSpinnerListener(this));

        binding.sortIcon.setOnClickListener(new SortToggleListener(this));

        // The position maps to the filter type: 1 gives "Credit", 2 gives "Debit", and 0 or any
        // other position gives an empty string. Every selection reloads, even when the type is
        // unchanged.
        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 1) {
                    viewModel.filter.type = "Credit";
                } else if (i == 2) {
                    viewModel.filter.type = "Debit";
                } else {
                    viewModel.filter.type = "";
                }

                viewModel.loadTransactions();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Picks the empty-state text and action from viewModel.hasFilters(). With no filters it
     * invites adding a transaction; otherwise it offers to clear them through
     * ViewTransactionsRefreshCallback. The box is the list's empty view, so this only shows when
     * the list has no rows.
     */
    public final void updateEmptyView() {
        if (!viewModel.hasFilters()) {
            binding.errorBox.setActionText("Add Transaction");
            binding.errorBox.setText("Transactions are record of money given or taken from different accounts (parties).");
            binding.errorBox.setActionCallback(new ViewTransactionsAddClickListener(this));
        } else {
            binding.errorBox.setActionText("Clear Filters");
            binding.errorBox.setText("Clear applied filters to view the entire list.");
            binding.errorBox.setActionCallback(new ViewTransactionsRefreshCallback(this));
        }
    }

    @Override
    public void loadData() {
        // Both observers are bound to the view lifecycle, so they stop receiving updates once the
        // fragment's view is destroyed.
        transactionsLiveData.observe(getViewLifecycleOwner(), new ViewTransactionsListObserver(this));
        accountsLiveData.observe(getViewLifecycleOwner(), new ViewTransactionsAccountsObserver(this));
    }

    /**
     * Resets the account and type controls, then replaces viewModel.filter with a new
     * TransactionFilter. Every filter field, including an accountId taken from the arguments,
     * returns to a new filter's defaults before the single reload.
     */
    public final void clearFilters() {
        selectedAccount = null;
        binding.accountSpinner.setText("");
        binding.typeSpinner.setSelection(0);
        viewModel.filter = new TransactionWithNames.TransactionFilter();
        viewModel.loadTransactions();
        AppUtils.showToast(activity, "All filters cleared");
    }

    @Override
    public void initData() {
        binding.listView.setAdapter(transactionsAdapter);
        // With the error box as the empty view, ListView hides itself and shows the box whenever
        // the adapter has no items.
        binding.listView.setEmptyView(binding.errorBox);
        binding.expandableLayout.setExpanded(false, true);

        // Without filters from the arguments, no reload is requested here.
        if (initialFilterData != null) {
            viewModel.filter = initialFilterData;
            viewModel.loadTransactions();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated without a parent; the root must be a RelativeLayout because it is cast to one
        // below.
        View view = getLayoutInflater().inflate(R.layout.fragment_view_transactions, null, false);
        // id always holds the ID currently being looked up, so a null lookup falls through to the
        // throw carrying that ID. Example: if ldpFilterStart is absent, id was last set to
        // R.id.ldpFilterStart and the exception names that resource.
        int id = R.id.ebTransactions;
        ErrorBox errorBox = view.findViewById(R.id.ebTransactions);
        if (errorBox != null) {
            id = R.id.elFilters;
            ExpandableLayout elFilters = view.findViewById(R.id.elFilters);
            if (elFilters != null) {
                id = R.id.ivBtnSort;
                ImageView ivBtnSort = view.findViewById(R.id.ivBtnSort);
                if (ivBtnSort != null) {
                    id = R.id.jrsAccounts;
                    JRSpinner jrsAccounts = view.findViewById(R.id.jrsAccounts);
                    if (jrsAccounts != null) {
                        id = R.id.ldpFilterEnd;
                        LabeledDatePicker ldpFilterEnd = view.findViewById(R.id.ldpFilterEnd);
                        if (ldpFilterEnd != null) {
                            id = R.id.ldpFilterStart;
                            LabeledDatePicker ldpFilterStart = view.findViewById(R.id.ldpFilterStart);
                            if (ldpFilterStart != null) {
                                id = R.id.lvTransactions;
                                ListView listView = view.findViewById(R.id.lvTransactions);
                                if (listView != null) {
                                    id = R.id.sType;
                                    Spinner sType = view.findViewById(R.id.sType);
                                    if (sType != null) {
                                        rootView = (RelativeLayout) view;
                                        // rootView and binding are assigned before super.onCreate
                                        // is called.
                                        binding = new FilterPanelViews((RelativeLayout) rootView, errorBox, elFilters, ivBtnSort, jrsAccounts, ldpFilterEnd, ldpFilterStart, listView, sType);
                                        super.onCreate(savedInstanceState);
                                        setHasOptionsMenu(true);

                                        Bundle arguments = getArguments();
                                        // A "filters" key alone creates an empty filter, and
                                        // "filter_account" adds an int accountId. When filters are
                                        // requested, the panel is expanded so they are visible.
                                        if (arguments != null && arguments.containsKey("filters")) {
                                            initialFilterData = new TransactionWithNames.TransactionFilter();
                                            if (arguments.containsKey("filter_account")) {
                                                initialFilterData.accountId = arguments.getInt("filter_account");
                                            }
                                            AppUtils.logError(":", "here");
                                            binding.expandableLayout.setExpanded(true, true);
                                        }

                                        // This return is the only path that avoids the exception
                                        // below.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the failing ID as package:type/name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only iActionFilter is handled, and the method returns false for every item, so it never
        // reports the selection as consumed.
        switch (menuItem.getItemId()) {
            case R.id.iActionFilter:
                // With active filters, the button asks for confirmation first: "Yes" runs
                // ViewTransactionsFilterCallback and "No" is given a null callback.
                if (viewModel.hasFilters()) {
                    AppUtils.showDialogWithButtons
                            (
                                    activity, AppUtils.MessageType.WARNING,
                                    "Clear Applied Filters",
                                    "Do you want to clear all applied filters and collapse the filters box?",
                                    "Yes",
                                    new ViewTransactionsFilterCallback(this),
                                    "No",
                                    null
                            );
                } else {
                    // Without filters, the same button just toggles the panel open or closed with
                    // animation.
                    ExpandableLayout panel = binding.expandableLayout;
                    if (panel.isExpanded()) {
                        panel.setExpanded(false, true);
                    } else {
                        panel.setExpanded(true, true);
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

}
