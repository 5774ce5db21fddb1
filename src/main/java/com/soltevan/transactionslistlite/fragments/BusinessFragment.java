/*
 * Edits the business profile, a form with a logo picker, and every save is written with id 1.
 * onCreate inflates and checks the form views; bindViews creates the repository and takes the
 * business LiveData from the view model, which loadData observes through BusinessObserver. A
 * picked image comes back in onActivityResult and Picasso decodes it into logoBitmap. Save
 * validates four required fields, writes the bitmap as a PNG to the app's external pictures folder
 * and runs BusinessUpsertTask on the repository executor. onDestroy sets the repository's
 * cancelled flag.
 */
package com.soltevan.transactionslistlite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.soltevan.transactionslistlite.Database;
import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.tables.Business;
import com.soltevan.transactionslistlite.widgets.LabeledEditText;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.auth.AppUtils;
import app.base.BaseFragment;
import app.binding.LabeledFormViews;
import app.database.task.BusinessUpsertTask;
import app.database.task.BusinessRepository;
import app.ui.BusinessObserver;
import app.ui.BusinessSavedCallback;
import app.ui.ImagePickerClickListener;
import app.viewmodel.BusinessViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BusinessFragment extends BaseFragment {
    public LabeledFormViews binding;

    public BusinessRepository businessRepository;
    public LiveData<Business> businessLiveData;
    /**
     * Null until an image is picked; only then does Save write a logo file, otherwise the saved
     * path is empty.
     */
    public Bitmap logoBitmap = null;
    // Picasso holds its Target only weakly: the logo load's target is kept here until it is called.
    public Target logoTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_business, null, false);
        // Every view of the layout is required; the id of the first missing one is reported.
        int missingId;
        // Each lookup stores its id in missingId first, so a break leaves the unfound id and skips
        // the return to reach the throw.
        views:
        {
            missingId = R.id.ivLogo;
            ImageView ivLogo = view.findViewById(R.id.ivLogo);
            if (ivLogo == null) {
                break views;
            }
            missingId = R.id.letEmail;
            LabeledEditText letEmail = view.findViewById(R.id.letEmail);
            if (letEmail == null) {
                break views;
            }
            missingId = R.id.letId;
            LabeledEditText letId = view.findViewById(R.id.letId);
            if (letId == null) {
                break views;
            }
            missingId = R.id.letMobile;
            LabeledEditText letMobile = view.findViewById(R.id.letMobile);
            if (letMobile == null) {
                break views;
            }
            missingId = R.id.letName;
            LabeledEditText letName = view.findViewById(R.id.letName);
            if (letName == null) {
                break views;
            }
            missingId = R.id.letOwnerName;
            LabeledEditText letOwnerName = view.findViewById(R.id.letOwnerName);
            if (letOwnerName == null) {
                break views;
            }
            RelativeLayout root = (RelativeLayout) view;
            binding = new LabeledFormViews(root, ivLogo, letEmail, letId, letMobile, letName, letOwnerName);
            rootView = root;
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void bindViews() {
        businessRepository = new BusinessRepository(Database.getInstance(activity).businessDao());

        BusinessViewModel businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        // loadData observes this with the view lifecycle, so bindViews must run before it.
        businessLiveData = businessViewModel.business;
    }


    @Override
    public void initData() {

    }

    @Override
    public void setupListeners() {
        binding.logoView.setOnClickListener(new ImagePickerClickListener(this));
    }

    @Override
    public void loadData() {
        businessLiveData.observe(getViewLifecycleOwner(), new BusinessObserver(this));
    }

    @Override
    public void onDestroy() {
        // Marks the repository cancelled before the base class tears down.
        businessRepository.cancelled = true;
        super.onDestroy();
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only RESULT_OK is handled and requestCode is not checked, so any successful result with
        // data is loaded as an image; a cancelled pick keeps the current logo.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                AppUtils.showToast(activity, "Failed to get image file!");
                return;
            }

            // The load runs asynchronously from the picked Uri, and the target is stored in
            // logoTarget as it is created.
            Picasso.get().load(data.getData())
                    .into(logoTarget = new Target() {
                              @Override
                              public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                  // On success the preview and logoBitmap both take the bitmap;
                                  // the prepare and failure callbacks do nothing, so a failed load
                                  // keeps the previous logo.
                                  binding.logoView.setImageBitmap(bitmap);
                                  logoBitmap = bitmap;
                              }

                              @Override
                              public void onPrepareLoad(Drawable d) {

                              }

                              @Override
                              public void onBitmapFailed(Exception e, Drawable d) {

                              }
                          }
                    );
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        activity.getMenuInflater().inflate(R.menu.menu_actions_fragment_business, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Save item is handled; the method returns false in every case.
        if (item.getItemId() == R.id.iActionSave) {
            AppUtils.hideKeyboard(activity);
            // Nothing is saved unless validateRequired returns true for the four fields.
            if (AppUtils.validateRequired(activity, binding.nameField, binding.ownerNameField, binding.emailField, binding.mobileField)) {
                String name = binding.nameField.getText();
                String address = binding.ownerNameField.getText();
                String mobile = binding.emailField.getText();
                String email = binding.mobileField.getText();

                String logoPath = "";

                if (logoBitmap != null) {
                    File myDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    // A fixed file name, so each save overwrites the previous logo; File(parent,
                    // child) still resolves the leading slash inside myDir.
                    File imageFile = new File(myDir, "/logo_business.png");

                    try {
                        FileOutputStream out = new FileOutputStream(imageFile);
                        // PNG is lossless, so compress ignores the quality value 60.
                        logoBitmap.compress(Bitmap.CompressFormat.PNG, 60, out);
                        out.flush();
                        out.close();

                        // Set only after the write completes; on IOException it stays empty and
                        // the business is saved without a logo.
                        logoPath = imageFile.getAbsolutePath();
                    } catch (IOException e) {
                        AppUtils.logError(":", e.getMessage());
                    }
                }

                Business business = new Business(name, address, mobile, email, logoPath);
                // Every save uses id 1, so each save targets the same record.
                business.setId(1);

                BusinessRepository businessRepository = this.businessRepository;
                // The task runs on the repository executor and is handed BusinessSavedCallback.
                businessRepository.executor.execute(new BusinessUpsertTask(businessRepository, business,
                        new BusinessSavedCallback(BusinessFragment.this)));
            }
        }
        return false;
    }
}
