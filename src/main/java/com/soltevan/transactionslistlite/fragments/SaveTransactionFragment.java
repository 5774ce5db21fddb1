/*
 * Builds the form for adding a transaction to an account, or for editing one when an "edit"
 * argument carries a transaction as JSON. onCreate inflates the layout, gathers its views into
 * binding and decodes that transaction. bindViews, initData, loadData and setupListeners all read
 * binding, so they depend on onCreate having built it first. Saving validates the fields, turns
 * the entered amount into a signed value (positive for Credit, negative for Debit) and queues a
 * task on the transaction repository's executor, with a callback that holds this fragment. Edit
 * mode is decided in one place: whether the transaction field is non-null.
 */
package com.soltevan.transactionslistlite.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModelProvider;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapLabel;
import com.soltevan.library.advanceswitch.AdvanceSwitch;
import com.soltevan.library.horizontaldivider.HorizontalDivider;
import com.soltevan.transactionslistlite.Database;
import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.tables.Account;
import com.soltevan.transactionslistlite.tables.Transaction;
import com.soltevan.transactionslistlite.widgets.LabeledDatePicker;
import com.soltevan.transactionslistlite.widgets.LabeledEditText;

import com.google.gson.Gson;

import app.auth.AppUtils;
import app.backup.InterstitialAdManager;
import app.base.BaseFragment;
import app.binding.SettingsViews;
import app.database.task.BusinessLoadTask;
import app.database.task.AccountRepository;
import app.database.task.BusinessRepository;
import app.database.task.TransactionRepository;
import app.database.task.TransactionSaveTask;
import app.database.task.TransactionsSaveAllTask;
import app.ui.AccountSelectedListener;
import app.ui.BusinessNavClickListener;
import app.ui.CreditButtonListener;
import app.ui.EmailSwitchListener;
import app.ui.NumberSwitchListener;
import app.ui.ReceiptsUpdatedCallback;
import app.ui.SaveTransactionAccountsObserver;
import app.ui.SaveTransactionCallback;
import app.ui.SaveTransactionDebitClickListener;
import app.ui.SaveTransactionUpdatedCallback;
import app.viewmodel.AccountListViewModel;

import java.util.List;

import jrizani.jrspinner.JRSpinner;

public class SaveTransactionFragment extends BaseFragment {
    /**
     * Shared account list from the view model, obtained in bindViews and observed in loadData.
     */
    public LiveData<List<Account>> accountsLiveData;
    /**
     * initData may fill this from the "account" argument and resetForm clears it; a save attempted
     * while it is null stops at a warning dialog.
     */
    public Account selectedAccount;
    public List<Account> accounts;
    public InterstitialAdManager adManager;
    public BusinessRepository businessRepository;
    public AccountRepository accountRepository;
    public TransactionRepository transactionRepository;
    public SettingsViews binding;
    /**
     * setTransactionType keeps this value and the button outlines in step; a null value blocks
     * saving.
     */
    public String transactionType = null;
    /**
     * The transaction being edited, decoded in onCreate from the "edit" argument; a non-null value
     * puts the whole form in edit mode.
     */
    public Transaction transaction;

    @Override
    public void bindViews() {
        // Each repository wraps one DAO from the shared Database instance, and the save tasks
        // below run on that repository's executor.
        transactionRepository = new TransactionRepository(Database.getInstance(activity).transactionDao());
        accountRepository = new AccountRepository(Database.getInstance(activity).accountDao());
        businessRepository = new BusinessRepository(Database.getInstance(activity).businessDao());
        adManager = new InterstitialAdManager(activity);

        // The view model is scoped to this fragment through ViewModelProvider(this).
        accountsLiveData = new ViewModelProvider(this).get(AccountListViewModel.class).accounts;
    }

    @Override
    public void initData() {
        // getArgument yields null unless the arguments hold "add_preset", so without that key no
        // type is preselected and both buttons stay outlined.
        setTransactionType((String) getArgument("transaction_type"));

        String acc = (String) getArgument("account");
        // Gson returns null for a null JSON string, so a missing "account" argument leaves no
        // account selected.
        selectedAccount = new Gson().fromJson(acc, Account.class);

        // The date defaults to today; in edit mode it is replaced below by the stored date.
        binding.datePicker.setDateToNow();

        if (isEditing()) {
            ((HomeActivity) activity).toolbar.setTitle("Edit Transaction");

            // Account, type and amount are locked while editing, so only the reference, notes and
            // date can change.
            binding.accountSpinner.setEnabled(false);
            binding.debitButton.setEnabled(false);
            binding.creditButton.setEnabled(false);
            binding.amountField.setEditable(false);

            // Stored amounts are signed. A negative amount is shown as its absolute value with
            // Debit chosen, e.g. -25.0 shows as 25.0 Debit, while 0 or more shows as Credit.
            if (transaction.getAmount() < 0f) {
                binding.amountField.setText(transaction.getAmount() * -1);
                setTransactionType("Debit");
            } else {
                binding.amountField.setText(transaction.getAmount());
                setTransactionType("Credit");
            }

            binding.referenceField.setText(transaction.getReferenceId());
            binding.notesField.setText(transaction.getNotes());
            binding.datePicker.setDate(transaction.getDate());

            // The notification controls are hidden in edit mode.
            binding.notifyDivider.setVisibility(View.GONE);
            binding.profileSetupLabel.setVisibility(View.GONE);
            binding.smsSwitch.setVisibility(View.GONE);
            binding.emailSwitch.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        // The account list is always observed. The extra load through businessRepository runs only
        // for new entries.
        accountsLiveData.observe(getViewLifecycleOwner(), new SaveTransactionAccountsObserver(this));
        if (!isEditing()) {
            businessRepository.executor.execute(new BusinessLoadTask(businessRepository, new ReceiptsUpdatedCallback(this)));
        }
    }

    /**
     * Returns the form to empty without clearing the edit-mode transaction, so an edit stays an
     * edit; the date text is blanked and then set back to today.
     */
    public final void resetForm() {
        selectedAccount = null;

        binding.accountSpinner.setText("");
        setTransactionType(null);
        binding.amountField.setText("");
        binding.referenceField.setText("");
        binding.notesField.setText("");
        binding.datePicker.setText("");
        binding.datePicker.setDateToNow();
    }

    /**
     * Returns the value for key only when an arguments bundle exists and contains "add_preset";
     * otherwise it returns null, as it also does when key itself is absent.
     */
    public final Object getArgument(String key) {
        return (getArguments() != null && getArguments().containsKey("add_preset")) ? (getArguments().containsKey(key) ? getArguments().get(key) : null) : null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Inflated without a parent; the root becomes rootView below.
        View view = getLayoutInflater().inflate(R.layout.fragment_save_transaction, null, false);

        // id always holds the last looked-up view ID, so when a lookup returns null the exception
        // at the end names that exact view. Views are checked in a fixed order, and the first
        // missing one stops the chain.
        int id = R.id.bbCredit;
        BootstrapButton bbCredit = view.findViewById(id);
        if (bbCredit != null) {
            id = R.id.bbDebit;
            BootstrapButton bbDebit = view.findViewById(id);
            if (bbDebit != null) {
                id = R.id.blProfileSetupInfo;
                BootstrapLabel blProfileSetupInfo = view.findViewById(id);
                if (blProfileSetupInfo != null) {
                    id = R.id.hdNotify;
                    HorizontalDivider hdNotify = view.findViewById(id);
                    if (hdNotify != null) {
                        id = R.id.jrsAccounts;
                        JRSpinner jrsAccounts = view.findViewById(id);
                        if (jrsAccounts != null) {
                            id = R.id.ldpDate;
                            LabeledDatePicker ldpDate = view.findViewById(id);
                            if (ldpDate != null) {
                                id = R.id.letAmount;
                                LabeledEditText letAmount = view.findViewById(id);
                                if (letAmount != null) {
                                    id = R.id.letId;
                                    LabeledEditText letId = view.findViewById(id);
                                    if (letId != null) {
                                        id = R.id.letNotes;
                                        LabeledEditText letNotes = view.findViewById(id);
                                        if (letNotes != null) {
                                            id = R.id.letReferenceId;
                                            LabeledEditText letReferenceId = view.findViewById(id);
                                            if (letReferenceId != null) {
                                                id = R.id.toggleSendEmail;
                                                AdvanceSwitch toggleSendEmail = view.findViewById(id);
                                                if (toggleSendEmail != null) {
                                                    id = R.id.toggleSendSMS;
                                                    AdvanceSwitch toggleSendSMS = view.findViewById(id);
                                                    if (toggleSendSMS != null) {
                                                        // The layout root must be a RelativeLayout, or this
                                                        // cast throws ClassCastException.
                                                        RelativeLayout layout = (RelativeLayout) view;
                                                        binding = new SettingsViews(layout, bbCredit, bbDebit, blProfileSetupInfo, hdNotify, jrsAccounts, ldpDate, letAmount, letId, letNotes, letReferenceId, toggleSendEmail, toggleSendSMS);
                                                        rootView = layout;

                                                        // binding and rootView are set before the base
                                                        // onCreate runs.
                                                        super.onCreate(bundle);
                                                        setHasOptionsMenu(true);

                                                        // A JSON transaction stored under "edit" switches
                                                        // the fragment into edit mode.
                                                        if (getArguments() != null && getArguments().containsKey("edit")) {
                                                            String edit = getArguments().getString("edit");
                                                            transaction = new Gson().fromJson(edit, Transaction.class);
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
            }
        }

        // Reached only when one of the required views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: " + (view.getResources().getResourceName(id)));
    }

    @Override
    public void setupListeners() {
        // Each listener receives this fragment so it can act on the form's fields.
        binding.accountSpinner.setOnItemClickListener(new AccountSelectedListener(this));
        binding.creditButton.setOnClickListener(new CreditButtonListener(this));
        binding.debitButton.setOnClickListener(new SaveTransactionDebitClickListener(this));
        binding.profileSetupLabel.setOnClickListener(new BusinessNavClickListener(this));
        binding.smsSwitch.setOnCheckedChangeListener(new NumberSwitchListener(this));
        binding.emailSwitch.setOnCheckedChangeListener(new EmailSwitchListener(this));
    }

    @Override
    public void onDestroy() {
        // The cancelled flag is raised before the base teardown; the save tasks queued from this
        // fragment share this same repository.
        transactionRepository.cancelled = true;
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        activity.getMenuInflater().inflate(R.menu.menu_actions_fragment_save_transaction, menu);
        if (isEditing()) {
            // The first item of the inflated menu is hidden while editing.
            menu.getItem(0).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.iActionSave: {
                AppUtils.MessageType type = AppUtils.MessageType.WARNING;

                // The required-field check runs first. The account, type and amount checks after
                // it each stop with a warning dialog and return false.
                if (AppUtils.validateRequired(activity, new LabeledEditText[]{binding.amountField, binding.referenceField, binding.notesField, binding.datePicker})) {
                    if (selectedAccount == null) {
                        AppUtils.showSimpleDialog(activity, type, "No Client Selected", "Please select a client to continue!", "Okay");
                        return false;
                    } else if (transactionType == null) {
                        AppUtils.showSimpleDialog(activity, type, "No Transaction Type Selected", "Please select the transaction type to continue!", "Okay");
                        return false;
                    } else if (binding.amountField.getFloat() <= 0) {
                        AppUtils.showSimpleDialog(activity, type, "Invalid Amount", "Amount cannot be less than or equal to 0!!", "Okay");
                        return false;
                    }

                    // The sign comes from the type alone, because amounts of 0 or less were
                    // already rejected. For example, 25.0 entered as Credit is saved as 25.0, and
                    // as Debit as -25.0.
                    float amount = transactionType.equals("Credit") ? binding.amountField.getFloat() : binding.amountField.getFloat() * -1;

                    // Falls back to today when no date was picked.
                    if (binding.datePicker.selectedDate == null) {
                        binding.datePicker.setDateToNow();
                    }

                    // A fresh Transaction is built from the form in both modes; in edit mode it
                    // then takes the edited transaction's ID.
                    Transaction transaction = new Transaction(selectedAccount.getId(),
                            amount,
                            binding.referenceField.getText(),
                            binding.notesField.getText(),
                            binding.datePicker.getSelectedDate(),
                            false
                    );

                    // Edits go through TransactionSaveTask with a single transaction, and new
                    // entries through TransactionsSaveAllTask with a one-element array. Both run
                    // on the repository's executor and report back through a callback holding this
                    // fragment.
                    if (isEditing()) {
                        transaction.setId(this.transaction.getId());
                        transaction.setAccountId(transaction.getAccountId());
                        transaction.setAmount(transaction.getAmount());

                        transactionRepository.executor.execute(new TransactionSaveTask(transactionRepository, transaction, new SaveTransactionUpdatedCallback(this)));
                    } else {
                        SaveTransactionCallback callback = new SaveTransactionCallback(this, transaction);
                        Transaction[] transactions = {transaction};
                        transactionRepository.executor.execute(new TransactionsSaveAllTask(transactionRepository, transactions, callback));
                    }
                }
                break;
            }

            case R.id.iActionClear:
                // Clearing resets the fields only; edit mode stays on because transaction is left
                // as it is.
                resetForm();
                break;
        }
        // Every branch ends by returning false, including after a save task has been queued.
        return false;
    }

    public final boolean isEditing() {
        return transaction != null;
    }

    /**
     * Stores the type and redraws the buttons: both outlines are turned on, then the chosen button
     * is filled. Null, or any string other than "Credit" or "Debit", leaves both buttons outlined.
     */
    public final void setTransactionType(String value) {
        transactionType = value;

        binding.creditButton.setShowOutline(true);
        binding.debitButton.setShowOutline(true);

        if (value != null) {
            if (value.equals("Credit")) {
                binding.creditButton.setShowOutline(false);
            } else if (value.equals("Debit")) {
                binding.debitButton.setShowOutline(false);
            }
        }
    }
}
