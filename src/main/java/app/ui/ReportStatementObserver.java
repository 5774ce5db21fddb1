/*
 * Observer that builds the report statement. For a loaded business, it writes the business, the
 * account and the transactions into a JavaScript data file, then loads the bundled statement page
 * into the web view. With no business, it shows the label instead. The business is also stored on
 * the fragment for later use.
 */
package app.ui;

import android.os.Environment;
import android.view.View;

import androidx.lifecycle.Observer;

import com.soltevan.transactionslistlite.fragments.ReportFragment;
import com.soltevan.transactionslistlite.tables.Business;

import app.auth.AppUtils;
import app.model.TransactionWithNames;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class ReportStatementObserver implements Observer<Business>
{
    public final ReportFragment fragment;
    
    public ReportStatementObserver(final ReportFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onChanged(final Business business) {
        if (business != null) {
            this.fragment.business = business;
            final StringBuilder sb = new StringBuilder();
            // Each value becomes a const declaration that ends with a semicolon, so the file is a
            // plain script with three globals: business, account and transactions.
            sb.append("const business= " + new Gson().toJson(this.fragment.business, Business.class) + ";");
            sb.append("const account= " + this.fragment.accountStat.toJson() + ";");
            sb.append("const transactions= " + new Gson().toJson(this.fragment.receipts, TransactionWithNames[].class) + ";");
            // The file is rewritten on each update. Try-with-resources closes the writer even when
            // the write fails.
            try (final FileWriter fileWriter = new FileWriter(new File(this.fragment.activity.getExternalFilesDir(String.valueOf(Environment.getDownloadCacheDirectory())), "/statementData.js"))) {
                fileWriter.write(sb.toString());
            }
            catch (IOException ex) {
                // A write failure is only logged, and the page is still loaded below.
                AppUtils.logError(ReportFragment.class.toString(), ex.getMessage());
            }
            this.fragment.binding.webView.loadUrl("file:///android_asset/statement.html");
            this.fragment.binding.label.setVisibility(View.GONE);
            this.fragment.binding.webView.setVisibility(View.VISIBLE);
        }
        else {
            // With no business, the web view is hidden and the label is shown in its place.
            this.fragment.binding.label.setVisibility(View.VISIBLE);
            this.fragment.binding.webView.setVisibility(View.GONE);
        }
    }
}
