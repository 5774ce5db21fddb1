/*
 * Lists all accounts from the account view model in a ListView, with a search box in the menu that
 * filters the list as the user types. The error box serves as the list's empty view. Its message
 * and action change with the filter: with no filter it offers to add an account, and with one it
 * offers to clear the search. onCreate must build binding before the other hooks run, since
 * initData and setupListeners use it.
 */
package com.soltevan.transactionslistlite.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModelProvider;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.tables.Account;
import com.soltevan.transactionslistlite.widgets.ErrorBox;

import app.ui.adapters.AccountsAdapter;
import app.base.BaseFragment;
import app.binding.ErrorListViews;
import app.ui.AccountClickListener;
import app.ui.ViewAccountsAccountsObserver;
import app.ui.ViewAccountsAddAccountListener;
import app.ui.ViewAccountsSearchCloseListener;
import app.viewmodel.AccountListViewModel;

import java.util.List;

public class ViewAccountsFragment extends BaseFragment implements SearchView.OnQueryTextListener {
    // LiveData Observables
    public LiveData<List<Account>> accountsLiveData;

    // View/Data Binding
    public ErrorListViews binding;
    /**
     * Created in bindViews and attached to the list in initData; onQueryTextChange writes its
     * filter.
     */
    public AccountsAdapter accountsAdapter;
    /**
     * Set each time the options menu is created.
     */
    public SearchView searchView;

    @Override
    public void bindViews() {
        accountsAdapter = new AccountsAdapter(activity);

        // Same view model class as the save screen uses, scoped here to this fragment.
        accountsLiveData = (new ViewModelProvider(this)).get(AccountListViewModel.class).accounts;
    }

    @Override
    public void loadData() {
        accountsLiveData.observe(getViewLifecycleOwner(), new ViewAccountsAccountsObserver(this));
    }

    @Override
    public void initData() {
        binding.listView.setAdapter(accountsAdapter);
        // The error box shows whenever the adapter has no rows, including when a filter matches
        // nothing.
        binding.listView.setEmptyView(binding.errorBox);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Inflate the layout for this fragment
        View view = getLayoutInflater().inflate(R.layout.fragment_view_accounts, null, false);

        // id tracks the last looked-up view, so the exception names the one that is missing.
        int id = R.id.ebAccounts;
        ErrorBox errorBox = view.findViewById(id);
        if (errorBox != null) {
            id = R.id.lvAccounts;
            ListView listView = view.findViewById(id);
            if (listView != null) {
                RelativeLayout layout = (RelativeLayout) view;
                binding = new ErrorListViews(layout, errorBox, listView);
                rootView = layout;

                super.onCreate(bundle);
                setHasOptionsMenu(true);
                return;
            }
        }

        // Reached only when the error box or the list view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: " + (view.getResources().getResourceName(id)));
    }

    @Override
    public void setupListeners() {
        // Starts in the no-filter state, so the empty box first offers "Add Account".
        setEmptyState("");
        binding.listView.setOnItemClickListener(new AccountClickListener(this));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        activity.getMenuInflater().inflate(R.menu.menu_actions_fragment_view_accounts, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.iActionSearch);
        searchView = (SearchView) searchMenuItem.getActionView();
        // The fragment itself receives the query text events.
        searchView.setOnQueryTextListener(this);
    }

    /**
     * Submitting adds nothing to the filtering done while typing, so the search view handles it.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * The adapter matches against lower-cased names, so the filter is lower-cased here. Clearing
     * the query, for example through the search view's close, shows the whole list again.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        accountsAdapter.filter = newText.toLowerCase();
        accountsAdapter.applyFilter();
        setEmptyState(newText);
        // Returning true marks the change as handled here.
        return true;
    }

    /**
     * Picks the empty box's message, action label and callback from the filter: an empty string
     * gives the add-account prompt, and any other string gives the clear-filter prompt.
     */
    public final void setEmptyState(String filter) {
        binding.errorBox.setActionText(filter.isEmpty() ? "Add Account" : "Clear Filters");
        binding.errorBox.setText(filter.isEmpty() ? "Account (Parties) are the people (or business) that you give or take money from and save their transactions." : "Clear applied search filter to view the entire list.");
        binding.errorBox.setActionCallback(filter.isEmpty() ? new ViewAccountsAddAccountListener(this) : new ViewAccountsSearchCloseListener(this));
    }
}
