/*
 * Shows one transaction, chosen by the integer ID in the "view" argument, together with its
 * account's name and business name. onCreate inflates and binds the views and reads the ID.
 * bindViews then builds a Room query for that ID and turns it into LiveData that re-runs whenever
 * the transactions or accounts tables change. loadData hands each update to an observer that
 * receives this fragment. The edit action sends transactionEntity as JSON under the "edit"
 * argument, which SaveTransactionFragment reads to open in edit mode.
 */
package com.soltevan.transactionslistlite.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomSQLiteQuery;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.HomeActivity;

import app.auth.AppUtils;
import app.base.BaseFragment;
import app.binding.TransactionBinding;
import app.data.dao.TransactionDaoImpl;
import app.data.dao.TransactionFirstQuery;
import app.model.TransactionWithNames;
import app.ui.AccountNavClickListener;
import app.ui.ReceiptNavClickListener;
import app.ui.TransactionObserver;
import app.viewmodel.TransactionViewModel;

import org.fabiomsr.moneytextview.MoneyTextView;

public class TransactionFragment extends BaseFragment {
    public LiveData<TransactionWithNames> transactionLiveData;
    /**
     * Set in onCreate from the "view" argument and left at 0 if that argument is absent; bindViews
     * binds it into the query, so it must be set first.
     */
    public int transactionId;
    /**
     * Sent as JSON by the edit action; this class only reads it and never assigns it.
     */
    public TransactionWithNames transactionEntity;
    public TransactionBinding binding;

    @Override
    public void bindViews() {
        TransactionViewModel viewModel = new ViewModelProvider(this).get(TransactionViewModel.class);
        // The cast requires the view model's DAO to be TransactionDaoImpl, whose database gives
        // access to Room's invalidation tracker.
        TransactionDaoImpl dao = (TransactionDaoImpl) viewModel.dao;

        // Observe the transaction together with its account's names, refreshed on table changes
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT t.*, a.name, a.business_name FROM transactions t LEFT JOIN accounts a ON a.id=t.account_id AND a.archived='0' WHERE t.id=? AND t.archived='0'",
                1);
        // acquire reserves one argument slot, and bindLong uses 1-based indexes. Because of the
        // LEFT JOIN, the transaction is still returned when its account is missing or archived,
        // with null names.
        query.bindLong(1, transactionId);
        // Watching both tables re-runs the query when either one is invalidated; false means the
        // query is not wrapped in a database transaction. The result is also stored on the view
        // model.
        LiveData<TransactionWithNames> data = viewModel.transaction = dao.database.getInvalidationTracker().createLiveData(new String[]{"transactions", "accounts"}, false, new TransactionFirstQuery(dao, query));
        MediatorLiveData mediator = viewModel.mutableTransaction;
        // The mediator copies each value from the query LiveData into the view model's
        // mutableTransaction.
        mediator.addSource(data, (Observer<TransactionWithNames>) mediator::setValue);

        // The fragment observes the query LiveData directly, not the mediator.
        transactionLiveData = viewModel.transaction;
    }

    @Override
    public void loadData() {
        transactionLiveData.observe(getViewLifecycleOwner(), new TransactionObserver(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Inflate the layout for this fragment
        View view = getLayoutInflater().inflate(R.layout.fragment_transaction, null, false);

        // id tracks the last looked-up view, so the exception names the first view that is
        // missing.
        int id = R.id.ivBtnReceipt;
        ImageView resourceId = view.findViewById(id);
        if (resourceId != null) {
            id = R.id.ivBtnViewAccount;
            ImageView viewAccountButton = view.findViewById(id);
            if (viewAccountButton != null) {
                id = R.id.ivPicture;
                ImageView ivPicture = view.findViewById(id);
                if (ivPicture != null) {
                    id = R.id.mtvBalance;
                    MoneyTextView balance = view.findViewById(id);
                    if (balance != null) {
                        id = R.id.tvBusinessName;
                        TextView businessName = view.findViewById(id);
                        if (businessName != null) {
                            id = R.id.tvDate;
                            TextView tvDate = view.findViewById(id);
                            if (tvDate != null) {
                                id = R.id.tvName;
                                TextView name = view.findViewById(id);
                                if (name != null) {
                                    id = R.id.tvNotes;
                                    TextView notes = view.findViewById(id);
                                    if (notes != null) {
                                        id = R.id.tvReferenceId;
                                        TextView referenceId = view.findViewById(id);
                                        if (referenceId != null) {
                                            id = R.id.tvType;
                                            TextView type = view.findViewById(id);
                                            if (type != null) {
                                                // The layout root must be a ScrollView for this cast
                                                // to succeed.
                                                ScrollView scrollView = (ScrollView) view;
                                                binding = new TransactionBinding(scrollView, resourceId, viewAccountButton, ivPicture, balance, businessName, tvDate, name, notes, referenceId, type);
                                                rootView = scrollView;

                                                super.onCreate(bundle);
                                                setHasOptionsMenu(true);

                                                if (getArguments() != null && getArguments().containsKey("view")) {
                                                    // parseInt throws NumberFormatException if the
                                                    // argument is not a decimal integer.
                                                    transactionId = Integer.parseInt(getArguments().getString("view"));
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + (view.getResources().getResourceName(id)));
    }

    /**
     * Nothing is prepared here; data arrives through loadData.
     */
    @Override
    public void initData() {
    }

    @Override
    public void setupListeners() {
        binding.viewAccountButton.setOnClickListener(new AccountNavClickListener(this));
        binding.receiptButton.setOnClickListener(new ReceiptNavClickListener(this));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        activity.getMenuInflater().inflate(R.menu.menu_actions_fragment_transaction, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.iActionEdit:
                ((HomeActivity) activity).navigateToWithArgs(R.id.action_transactionFragment_to_nav_add_transaction,
                        AppUtils.createBundle("edit", transactionEntity.toJson()));
                break;
        }
        return false;
    }
}
