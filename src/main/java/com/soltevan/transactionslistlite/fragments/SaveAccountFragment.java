/*
 * Form for creating a new account or editing an existing one. onCreate inflates the form, requires
 * nine views and builds an ExtendedFormViews binding. When the arguments carry an "edit" key, it
 * decodes that JSON into the account field, and a non-null account is what puts the fragment in
 * edit mode. In edit mode, initData retitles the toolbar, shows the ID field, hides the opening
 * balance field and its label and fills the remaining fields, and the menu's first item is hidden.
 * Save validates the fields and then runs an update or an insert task on the repository's executor
 * with a callback holding this fragment; onDestroy sets the repository's cancelled flag.
 */
package com.soltevan.transactionslistlite.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.beardedhen.androidbootstrap.BootstrapLabel;
import com.google.gson.Gson;
import com.soltevan.transactionslistlite.Database;
import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.tables.Account;
import com.soltevan.transactionslistlite.widgets.LabeledEditText;

import app.auth.AppUtils;
import app.base.BaseFragment;
import app.binding.ExtendedFormViews;
import app.database.task.AccountRepository;
import app.database.task.AccountSaveTask;
import app.database.task.AccountsInsertAllTask;
import app.ui.SaveAccountAddedCallback;
import app.ui.SaveAccountUpdatedCallback;

public class SaveAccountFragment extends BaseFragment {
    public ExtendedFormViews binding;
    /**
     * Built in bindViews from the database's account DAO. Its executor runs the save and insert
     * tasks, and onDestroy sets its cancelled flag.
     */
    public AccountRepository repository;
    /**
     * Non-null only when the fragment was opened with an "edit" argument. On update it supplies
     * the ID and the opening balance that are kept.
     */
    public Account account;
    @Override
    public void initData() {
        if (isEditMode()) {
            ((HomeActivity) activity).toolbar.setTitle("Edit Account");
            binding.idField.setVisibility(View.VISIBLE);
            binding.openingBalanceField.setVisibility(View.GONE);
            binding.label.setVisibility(View.GONE);
            binding.idField.setText(account.getId());
            binding.nameField.setText(account.getName());
            binding.businessNameField.setText(account.getBusinessName());
            binding.mobileField.setText(account.getMobile());
            binding.emailField.setText(account.getEmail());
            binding.websiteField.setText(account.getWebsite());
            binding.notesField.setText(account.getNotes());
        }
    }

    @Override
    public void setupListeners() {
    }
    @Override
    public void loadData() {
    }
    @Override
    public void bindViews() {
        // Depends on the activity field, so it needs the fragment to be attached.
        repository = new AccountRepository(Database.getInstance(activity).accountDao());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.fragment_save_account, null, false);
        int missingId = R.id.blOpenBalance;
        BootstrapLabel label = root.findViewById(R.id.blOpenBalance);
        if (label != null) {
            missingId = R.id.letBusinessName;
            LabeledEditText businessNameField = root.findViewById(R.id.letBusinessName);
            if (businessNameField != null) {
                missingId = R.id.letEmail;
                LabeledEditText emailField = root.findViewById(R.id.letEmail);
                if (emailField != null) {
                    missingId = R.id.letId;
                    LabeledEditText idField = root.findViewById(R.id.letId);
                    if (idField != null) {
                        missingId = R.id.letMobile;
                        LabeledEditText mobileField = root.findViewById(R.id.letMobile);
                        if (mobileField != null) {
                            missingId = R.id.letName;
                            LabeledEditText nameField = root.findViewById(R.id.letName);
                            if (nameField != null) {
                                missingId = R.id.letNotes;
                                LabeledEditText notesField = root.findViewById(R.id.letNotes);
                                if (notesField != null) {
                                    missingId = R.id.letOpeningBalance;
                                    LabeledEditText openingBalanceField = root.findViewById(R.id.letOpeningBalance);
                                    if (openingBalanceField != null) {
                                        missingId = R.id.letWebsite;
                                        LabeledEditText websiteField = root.findViewById(R.id.letWebsite);
                                        if (websiteField != null) {
                                            // The root of fragment_save_account must be a
                                            // RelativeLayout; any other root type throws
                                            // ClassCastException.
                                            RelativeLayout layout = (RelativeLayout) root;
                                            binding = new ExtendedFormViews(layout, label, businessNameField, emailField,
                                                    idField, mobileField, nameField, notesField, openingBalanceField,
                                                    websiteField);
                                            rootView = layout;
                                            super.onCreate(savedInstanceState);
                                            setHasOptionsMenu(true);
                                            Bundle args = getArguments();
                                            if(args != null && args.containsKey("edit")) {
                                                String json = getArguments().getString("edit");
                                                Account account = new Gson().fromJson(json, Account.class);
                                                this.account = account;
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
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
    public final boolean isEditMode() {
        return this.account != null;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater = activity.getMenuInflater();
        inflater.inflate(R.menu.menu_actions_fragment_save_account, menu);
        if (isEditMode()) {
            // getItem(0) picks the item by position, so reordering the menu resource changes which
            // action is hidden in edit mode.
            MenuItem item = menu.getItem(0);
            item.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.iActionClear) {
            clearFields();
        } else if (itemId == R.id.iActionSave) {
            // Seven input fields are checked, and the ID field is not among them; the save goes
            // ahead only when validateRequired returns true.
            if (AppUtils.validateRequired(activity, new LabeledEditText[]{binding.nameField, binding.businessNameField, binding.mobileField, binding.emailField, binding.websiteField, binding.openingBalanceField, binding.notesField})) {
                Account account = new Account(binding.nameField.getText(), binding.businessNameField.getText(), binding.mobileField.getText(), binding.emailField.getText(), binding.websiteField.getText(), binding.notesField.getText(), binding.openingBalanceField.getFloat(), false);
                if (isEditMode()) {
                    // In edit mode the stored ID and opening balance replace the form values,
                    // because the opening balance field is hidden there: a stored balance of 100
                    // stays 100 whatever the hidden field holds.
                    account.setId(this.account.getId());
                    account.setOpeningBalance(this.account.getOpeningBalance());
                    repository.executor.execute(new AccountSaveTask(repository, account, new SaveAccountUpdatedCallback(this)));
                } else {
                    repository.executor.execute(new AccountsInsertAllTask(repository, new Account[]{account}, new SaveAccountAddedCallback(this)));
                }
            }
        }
        // False is returned for every item, so normal menu processing continues.
        return false;
    }
    /**
     * idField and the label are not cleared.
     */
    public final void clearFields() {
        binding.nameField.setText("");
        binding.businessNameField.setText("");
        binding.mobileField.setText("");
        binding.emailField.setText("");
        binding.websiteField.setText("");
        // The opening balance field is cleared even in edit mode, where it is hidden and its value
        // is replaced on save anyway.
        binding.openingBalanceField.setText("");
        binding.notesField.setText("");
    }
    @Override
    public void onDestroy() {
        // Sets the repository's cancelled flag before the base onDestroy runs.
        repository.cancelled = true;
        super.onDestroy();
    }
}
