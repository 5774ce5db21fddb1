/*
 * Shows an account statement in a WebView and prints it as an A4 document. onCreate inflates the
 * layout, requires a label and a WebView, and decodes the account stats and a transaction array
 * from the JSON arguments "account" and "transactions"; with no arguments it only logs an error.
 * initData enables JavaScript and file access on the WebView, bindViews takes the business
 * LiveData from a BusinessViewModel, and loadData observes it with a ReportStatementObserver. The
 * label's clicks go to a ReportBusinessClickListener, and the print action runs only when the
 * business field is non-null.
 */
package com.soltevan.transactionslistlite.fragments;

import android.content.Context;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.beardedhen.androidbootstrap.BootstrapLabel;
import com.google.gson.Gson;
import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.tables.Account;
import com.soltevan.transactionslistlite.tables.Business;

import app.auth.AppUtils;
import app.base.BaseFragment;
import app.binding.WebLabelViews;
import app.model.TransactionWithNames;
import app.ui.ReportBusinessClickListener;
import app.ui.ReportStatementObserver;
import app.viewmodel.BusinessViewModel;

public class ReportFragment extends BaseFragment {
    public LiveData<Business> businessData;
    /**
     * Decoded from the "transactions" argument as a JSON array of TransactionWithNames.
     */
    public TransactionWithNames receipts[];
    public Account.AccountStat accountStat;
    /**
     * While this is null, the print action shows a toast instead of printing.
     */
    public Business business;
    public WebLabelViews binding;
    @Override
    public void initData() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
    }
    @Override
    public void setupListeners() {
        binding.label.setOnClickListener(new ReportBusinessClickListener(this));
    }
    @Override
    public void loadData() {
        businessData.observe(getViewLifecycleOwner(), new ReportStatementObserver(this));
    }
    @Override
    public void bindViews() {
        BusinessViewModel model = new ViewModelProvider(this).get(BusinessViewModel.class);
        businessData = model.business;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.fragment_report, null, false);
        int missingId = R.id.blProfileSetupInfo;
        BootstrapLabel label = root.findViewById(R.id.blProfileSetupInfo);
        if (label != null) {
            missingId = R.id.wvReport;
            WebView webView = root.findViewById(R.id.wvReport);
            if (webView != null) {
                RelativeLayout layout = (RelativeLayout) root;
                binding = new WebLabelViews(layout, label, webView);
                rootView = layout;
                super.onCreate(savedInstanceState);
                setHasOptionsMenu(true);
                Bundle args = getArguments();
                if(args != null) {
                    // A missing key gives null from getString, and Gson's fromJson returns null
                    // for a null string, so accountStat stays null in that case.
                    String account = args.getString("account");
                    accountStat = new Gson().fromJson(account, Account.AccountStat.class);
                    String json = getArguments().getString("transactions");
                    receipts = new Gson().fromJson(json, TransactionWithNames[].class);
                } else
                    AppUtils.logError(":", "No data to generate report!");
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater = activity.getMenuInflater();
        inflater.inflate(R.menu.menu_actions_fragment_report, menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.iActionPrint) {
            if (business != null) {
                PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
                // The job name uses the business name, or the account name when the business name
                // is empty: business "Blue Shop" gives "tll_blue_shop_statement.pdf".
                String name = accountStat.getBusinessName().equals("") ? accountStat.getName() : accountStat.getBusinessName();
                String jobName = "tll_" + String.valueOf(name).toLowerCase().replace(" ", "_") + "_statement.pdf";

                PrintDocumentAdapter printAdapter = binding.webView.createPrintDocumentAdapter(jobName);
                // The print job is given ISO A4 as its default media size.
                printManager.print(jobName, printAdapter, new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build());
            } else
                AppUtils.showToast(activity, "Setup your business profile!");
        }
        // False is returned for every item, so normal menu processing continues.
        return false;
    }
}
