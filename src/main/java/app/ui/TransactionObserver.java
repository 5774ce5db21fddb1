package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.fragments.TransactionFragment;

import app.auth.AppUtils;
import app.model.TransactionWithNames;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Observer that renders one transaction with its names into the detail fragment. It shows the
 * amount's magnitude, colors and labels it Credit or Debit by sign, and formats the date. It hides
 * the date, reference and notes rows when they are absent or empty. The received object is also
 * kept on the fragment.
 */
public final class TransactionObserver implements Observer<TransactionWithNames> {

    public final TransactionFragment fragment;

    public TransactionObserver(TransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(TransactionWithNames trWitAcc) {
        if (trWitAcc == null) return;

        // Stored on the fragment so other fragment code can read the latest transaction.
        fragment.transactionEntity = trWitAcc;

        // The view always shows the magnitude, e.g. -25.5 is displayed as 25.5. The sign is
        // carried by the color and the type label instead.
        float amount = trWitAcc.getAmount() < 0 ? -trWitAcc.getAmount() : trWitAcc.getAmount();
        fragment.binding.amountView.setAmount(amount);

        switch (AppUtils.Sign.of(trWitAcc.getAmount())) {
            case POSITIVE:
                fragment.binding.amountView.setBaseColor(AppUtils.getColorCompat(fragment.activity, R.color.credit));
                fragment.binding.typeText.setTextColor(AppUtils.getColorCompat(fragment.activity, R.color.credit));
                fragment.binding.typeText.setText("Credit");
                break;
            case NEGATIVE:
                fragment.binding.amountView.setBaseColor(AppUtils.getColorCompat(fragment.activity, R.color.debit));
                fragment.binding.typeText.setTextColor(AppUtils.getColorCompat(fragment.activity, R.color.debit));
                fragment.binding.typeText.setText("Debit");
                break;
            // Any other sign hides the type label and leaves the amount's color as it was.
            default:
                fragment.binding.typeText.setVisibility(View.GONE);
                break;
        }

        if (trWitAcc.getDate() != null) {
            // Locale.US gives an English month abbreviation, two-digit day and four-digit year,
            // whatever the device locale is.
            SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
            fragment.binding.dateText.setText(format.format(trWitAcc.getDate()));
            fragment.binding.dateText.setVisibility(View.VISIBLE);
        } else {
            // A null date hides the date row instead of formatting it.
            fragment.binding.dateText.setVisibility(View.GONE);
        }

        fragment.binding.nameText.setText(trWitAcc.getName());
        fragment.binding.businessNameText.setText(trWitAcc.getBusinessName());
        fragment.binding.referenceIdText.setText(trWitAcc.getReferenceId());

        // getReferenceId and getNotes must be non-null here, since isEmpty is called on them. An
        // empty string hides the row and any other value shows it.
        if (trWitAcc.getReferenceId().isEmpty())
            fragment.binding.referenceIdText.setVisibility(View.GONE);
        else
            fragment.binding.referenceIdText.setVisibility(View.VISIBLE);

        fragment.binding.notesText.setText(trWitAcc.getNotes());

        if (trWitAcc.getNotes().isEmpty())
            fragment.binding.notesText.setVisibility(View.GONE);
        else
            fragment.binding.notesText.setVisibility(View.VISIBLE);
    }
}
