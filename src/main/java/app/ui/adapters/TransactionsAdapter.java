/*
 * Shows one account's transactions as rows with a credit or debit amount and a date. getView
 * reuses rows through a holder kept in the view's tag. On each bind it picks the amount view from
 * the sign, hides the other one, and writes the date or clears it. Callers replace transactions
 * and notify the list themselves.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.tables.Transaction;

import app.auth.AppUtils;
import app.binding.MoneyRowViews;
import app.model.TransactionWithNames;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * The list is shown in the order of transactions. Positive amounts go to creditAmount, negative ones
 * to debitAmount as absolute values.
 */
public class TransactionsAdapter extends BaseAdapter {

    public final Context context;

    /**
     * Holds TransactionWithNames, which getView reads through the Transaction type.
     */
    public ArrayList<TransactionWithNames> transactions = new ArrayList<>();

    public TransactionsAdapter(final Context context) {
        this.context = context;
    }

    public class TransactionViewHolder {
        public final MoneyRowViews views;

        public TransactionViewHolder(final MoneyRowViews views) {
            this.views = views;
        }
    }

    @Override
    public int getCount() {
        return transactions.size();
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public Object getItem(final int position) {
        // A position at or past the end returns null rather than throwing.
        return position >= getCount() ? null : transactions.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        TransactionViewHolder holder;
        MoneyRowViews views;

        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            // Inflated with no parent, so the layout's root must be a LinearLayout for the cast
            // below.
            View itemView = layoutInflater.inflate(R.layout.list_account_transaction_item, null, false);
            MoneyTextView creditView = requireView(itemView, R.id.mtvCredit);
            MoneyTextView debitView = requireView(itemView, R.id.mtvDebit);
            TextView dateView = requireView(itemView, R.id.tvDate);
            LinearLayout root = (LinearLayout) itemView;
            view = root;
            views = new MoneyRowViews(root, creditView, debitView, dateView);
            holder = new TransactionViewHolder(views);
            view.setTag(holder);
        } else
            holder = (TransactionViewHolder) view.getTag();

        // The assignment needs TransactionWithNames to be a Transaction; only the amount and date
        // are read.
        Transaction transaction = transactions.get(position);

        final Float amount = transaction.getAmount();

        // If no case matches, neither amount view is changed, so the row keeps whatever the
        // inflated or recycled views already show.
        switch (AppUtils.Sign.of(amount)) {
            case POSITIVE:
                holder.views.creditAmount.setAmount(amount);
                holder.views.creditAmount.setVisibility(View.VISIBLE);
                // GONE removes the unused amount from the layout rather than leaving a blank gap.
                holder.views.debitAmount.setVisibility(View.GONE);
                break;
            case NEGATIVE:
                // -12.5 becomes 12.5, and the debit column shows that it was negative.
                final Float absAmount = amount * -1;
                holder.views.debitAmount.setAmount(absAmount);
                holder.views.debitAmount.setVisibility(View.VISIBLE);
                holder.views.creditAmount.setVisibility(View.GONE);
        }

        Date date = transaction.getDate();

        if (date != null) {
            // Gives a two-digit day, a short month name and a four-digit year; the US locale keeps
            // the month names in English.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
            holder.views.dateText.setText(dateFormat.format(date));
        } else {
            // Clearing the text keeps a recycled row from showing an earlier transaction's date.
            holder.views.dateText.setText("");
        }

        return view;
    }

    // Finds a view that the item layout must contain
    private static <T extends View> T requireView(final View root, final int id) {
        final T child = root.findViewById(id);
        if (child == null)
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        return child;
    }
}
