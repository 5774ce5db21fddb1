/*
 * Inflates the dashboard layout, requires its two MoneyTextView children and wraps them with the
 * root RelativeLayout in a MoneySummaryViews binding, which it stores before calling the base
 * onCreate. bindViews reads the summary LiveData from a fragment-scoped AccountSummaryViewModel,
 * and loadData observes it with a DashboardBalanceObserver tied to the view lifecycle, so
 * bindViews must have run before loadData.
 */
package com.soltevan.transactionslistlite.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.soltevan.transactionslistlite.R;

import app.base.BaseFragment;
import app.binding.MoneySummaryViews;
import app.model.BalanceSummary;
import app.ui.DashboardBalanceObserver;
import app.viewmodel.AccountSummaryViewModel;

import org.fabiomsr.moneytextview.MoneyTextView;

public class DashboardFragment extends BaseFragment {
    public LiveData<BalanceSummary> summaryData;
    public MoneySummaryViews binding;
    @Override
    public void initData() {
    }
    @Override
    public void setupListeners() {
    }
    @Override
    public void loadData() {
        summaryData.observe(getViewLifecycleOwner(), new DashboardBalanceObserver(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // missingId always holds the ID being looked up, so a failed lookup can report that view's
        // resource name in the exception below.
        View root = getLayoutInflater().inflate(R.layout.fragment_dashboard, null, false);
        int missingId = R.id.mtvToPay;
        MoneyTextView toPayView = root.findViewById(R.id.mtvToPay);
        if (toPayView != null) {
            missingId = R.id.mtvToReceive;
            MoneyTextView toReceiveView = root.findViewById(R.id.mtvToReceive);
            if (toReceiveView != null) {
                // The cast requires the root of fragment_dashboard to be a RelativeLayout; any
                // other root type throws ClassCastException here.
                RelativeLayout layout = (RelativeLayout) root;
                binding = new MoneySummaryViews(layout, toPayView, toReceiveView);
                rootView = layout;
                super.onCreate(savedInstanceState);
                setHasOptionsMenu(true);
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindViews() {
        AccountSummaryViewModel model = new ViewModelProvider(this).get(AccountSummaryViewModel.class);
        summaryData = model.summary;
    }
}
