/*
 * Shows one transaction as a receipt and lets the user share it as a PNG image. onCreate inflates
 * the receipt layout, checks ten child views in turn, builds a ReceiptBinding and decodes the
 * transaction from the JSON argument "view" with Gson. initData then fills the views from that
 * transaction, hiding an absent date and an empty reference or notes. bindViews takes the business
 * LiveData from a fragment-scoped BusinessViewModel, and loadData observes it with a
 * ReceiptBusinessObserver. The share menu item renders the receipt box to a bitmap, writes it to
 * the external cache and offers it through a chooser using a FileProvider content Uri.
 */
package com.soltevan.transactionslistlite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.beardedhen.androidbootstrap.BootstrapBadge;
import com.google.gson.Gson;
import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.tables.Business;

import app.auth.AppUtils;
import app.base.BaseFragment;
import app.binding.ReceiptBinding;
import app.model.TransactionWithNames;
import app.ui.ReceiptBusinessObserver;
import app.viewmodel.BusinessViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.fabiomsr.moneytextview.MoneyTextView;

public class ReceiptFragment extends BaseFragment {
    public LiveData<Business> businessData;
    /**
     * Set in onCreate only when the arguments carry a "view" key; initData reads it directly, so
     * it expects that key to be present.
     */
    public TransactionWithNames receipt;
    public ReceiptBinding binding;

    @Override
    public void initData() {
        // The amount is shown as an absolute value and the direction is left to the badge, so
        // -25.5 is displayed as 25.5.
        float balance = receipt.getAmount() < 0 ? receipt.getAmount() * -1 : receipt.getAmount();
        binding.balance.setAmount(balance);
        // Badge text by the position of the sign in AppUtils.Sign
        switch (AppUtils.Sign.of(receipt.getAmount()).ordinal()) {
            // Only ordinals 0 and 2 set a badge text; any other ordinal, such as 1, leaves the
            // badge text that the layout set.
            case 0:
                binding.badge.setBadgeText("Received from");
                break;
            case 2:
                binding.badge.setBadgeText("Paid to");
                break;
        }
        if (receipt.getDate() != null) {
            // Locale.US keeps the month abbreviation in English whatever the device locale is.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
            binding.dateView.setText(sdf.format(receipt.getDate()));
        } else binding.dateView.setVisibility(View.GONE);
        // The ID gets a leading hash sign, so ID 42 is shown as "#42".
        binding.idView.setText(new StringBuilder().append("#").append(receipt.getId()).toString());
        // The business name goes on a second line only when it is non-empty: name A with business
        // B gives "A", a newline, then "B", while an empty business gives just "A".
        String businessName = receipt.getBusinessName().isEmpty() ? "" : new StringBuilder().append("\n").append(receipt.getBusinessName()).toString();
        binding.accountView.setText(receipt.getName() + businessName);
        binding.referenceView.setText(receipt.getReferenceId());
        // The reference text is set first and the view is then hidden when that text is empty, so
        // an empty reference leaves no gap.
        if (receipt.getReferenceId().isEmpty())
            binding.referenceView.setVisibility(View.GONE);
        binding.notesView.setText(receipt.getNotes());
        if (receipt.getNotes().isEmpty())
            binding.notesView.setVisibility(View.GONE);
    }
    @Override
    public void setupListeners() {
    }
    @Override
    public void bindViews() {
        BusinessViewModel model = new ViewModelProvider(this).get(BusinessViewModel.class);
        businessData = model.business;
    }

    @Override
    public void loadData() {
        // Observing with the view lifecycle owner ties the observer to the fragment's view, so
        // updates stop once that view is destroyed.
        businessData.observe(getViewLifecycleOwner(), new ReceiptBusinessObserver(this));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.fragment_receipt, null, false);
        int missingId = R.id.badgeAccountType;
        BootstrapBadge badge = root.findViewById(R.id.badgeAccountType);
        if (badge != null) {
            missingId = R.id.imgBusinessLogo;
            ImageView logoView = root.findViewById(R.id.imgBusinessLogo);
            if (logoView != null) {
                missingId = R.id.mtvBalance;
                MoneyTextView balanceView = root.findViewById(R.id.mtvBalance);
                if (balanceView != null) {
                    missingId = R.id.rlReceiptBox;
                    RelativeLayout receiptBox = root.findViewById(R.id.rlReceiptBox);
                    if (receiptBox != null) {
                        missingId = R.id.tvAccount;
                        TextView accountView = root.findViewById(R.id.tvAccount);
                        if (accountView != null) {
                            missingId = R.id.tvBusinessName;
                            TextView businessNameView = root.findViewById(R.id.tvBusinessName);
                            if (businessNameView != null) {
                                missingId = R.id.tvDate;
                                TextView dateView = root.findViewById(R.id.tvDate);
                                if (dateView != null) {
                                    missingId = R.id.tvId;
                                    TextView idView = root.findViewById(R.id.tvId);
                                    if (idView != null) {
                                        missingId = R.id.tvNotes;
                                        TextView notesView = root.findViewById(R.id.tvNotes);
                                        if (notesView != null) {
                                            missingId = R.id.tvReferenceId;
                                            TextView referenceView = root.findViewById(R.id.tvReferenceId);
                                            if (referenceView != null) {
                                                // The root of fragment_receipt must be a ScrollView;
                                                // any other root type throws ClassCastException.
                                                ScrollView scrollView = (ScrollView) root;
                                                binding = new ReceiptBinding(scrollView, badge, logoView, balanceView,
                                                        receiptBox, accountView, businessNameView, dateView, idView,
                                                        notesView, referenceView);
                                                rootView = scrollView;
                                                super.onCreate(savedInstanceState);
                                                setHasOptionsMenu(true);
                                                Bundle args = getArguments();
                                                // Without a "view" argument, receipt stays null.
                                                if(args != null && args.containsKey("view")) {
                                                    String json = getArguments().getString("view");
                                                    receipt = new Gson().fromJson(json, TransactionWithNames.class);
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
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The inflater passed in is replaced by the host activity's inflater before the receipt
        // menu is inflated.
        inflater = activity.getMenuInflater();
        inflater.inflate(R.menu.menu_actions_fragment_receipt, menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.iActionShare) {
            shareScreenShot(activity, binding.receiptBox);
        }
        // Returns false for every item, including share, so normal menu processing continues.
        return false;
    }


    /**
     * Saves the view's rendering as a PNG in the external cache directory and starts a share
     * chooser for it. An IOException while writing is logged and reported with a toast; no other
     * exception is caught here.
     */
    private static void shareScreenShot(Activity activity, View view) {
        Bitmap bitmap = getBitmapFromView(view);
        try {
            // The current time in milliseconds makes each file name unique, in the form
            // transaction_<millis>.png, so repeated shares write new files rather than overwrite
            // one.
            File cache = new File(activity.getExternalCacheDir() + File.separator + "transaction_" + System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(cache);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            cache.setReadable(true, false);
            String messageSubject = "";
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            // FLAG_ACTIVITY_NEW_TASK lets the chooser start as a new task.
            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, messageSubject);
            // A content Uri from the app's file provider, which the receiving app is granted to read.
            sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cache));
            // Grants the receiving app read access to the content Uri in EXTRA_STREAM; without
            // this grant it cannot open the image.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sharingIntent.setType("image/png");
            activity.startActivity(Intent.createChooser(sharingIntent, "Share product via"));
        } catch (IOException e ) {
            AppUtils.logError(":", e.getMessage());
            AppUtils.showToast(activity, "Failed to create shareable image!");
        }
    }

    /**
     * Measures the view with UNSPECIFIED specs, so it takes its full desired size rather than the
     * size of its parent. It then lays the view out at the origin and draws it into an ARGB_8888
     * bitmap of exactly that size.
     */
    private static Bitmap getBitmapFromView(View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Height uses the same UNSPECIFIED spec as width.
        int heightSpec = widthSpec;
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Bitmap.createBitmap throws IllegalArgumentException when either measured size is 0.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        return returnedBitmap;
    }
}
