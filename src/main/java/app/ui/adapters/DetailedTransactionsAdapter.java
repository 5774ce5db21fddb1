/*
 * Shows transactions in two columns, credit on one side and debit on the other, with the account
 * name, an optional business name, the amount and an optional date. For each row getView takes the
 * amount's sign, stores it in the holder, and uses it to pick which box, name label, business
 * label and amount view to fill. Rows are recycled through a holder kept in the view's tag.
 * Callers replace transactions and notify the list themselves.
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

import app.auth.AppUtils;
import app.binding.LinearSummaryViews;
import app.model.TransactionWithNames;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.fabiomsr.moneytextview.MoneyTextView;

public class DetailedTransactionsAdapter extends BaseAdapter {

    public final Context context;
    public List<TransactionWithNames> transactions = new ArrayList<>();

    public DetailedTransactionsAdapter(final Context context) {
        this.context = context;
    }

    public class DetailedTransactionViewHolder {
        public final LinearSummaryViews views;

        /**
         * Set from the amount's sign on every bind; isCredit reads it.
         */
        public AppUtils.Sign type;

        public DetailedTransactionViewHolder(final LinearSummaryViews views) {
            this.views = views;
            // Starts hidden; getView shows it only when a date exists.
            views.dateText.setVisibility(View.GONE);
        }

        public final boolean isCredit() {
            // Only POSITIVE counts as credit, so any other sign, zero included, is laid out as a
            // debit.
            return type == AppUtils.Sign.POSITIVE;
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

        DetailedTransactionViewHolder holder;
        LinearSummaryViews views;

        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            // Inflated with no parent, so the layout's root must be a LinearLayout for the cast
            // below.
            View itemView = layoutInflater.inflate(R.layout.list_transactions_item, null, false);
            LinearLayout creditBox = requireView(itemView, R.id.llCreditBox);
            LinearLayout debitBox = requireView(itemView, R.id.llDebitBox);
            MoneyTextView creditBalanceView = requireView(itemView, R.id.mtvCreditBalance);
            MoneyTextView debitBalanceView = requireView(itemView, R.id.mtvDebitBalance);
            TextView creditBusinessNameView = requireView(itemView, R.id.tvCreditBusinessName);
            TextView creditNameView = requireView(itemView, R.id.tvCreditName);
            TextView dateView = requireView(itemView, R.id.tvDate);
            TextView debitBusinessNameView = requireView(itemView, R.id.tvDebitBusinessName);
            TextView debitNameView = requireView(itemView, R.id.tvDebitName);
            LinearLayout root = (LinearLayout) itemView;
            view = root;
            views = new LinearSummaryViews(root, creditBox, debitBox, creditBalanceView, debitBalanceView,
                    creditBusinessNameView, creditNameView, dateView, debitBusinessNameView, debitNameView);
            holder = new DetailedTransactionViewHolder(views);
            view.setTag(holder);
        }
        else
            holder = (DetailedTransactionViewHolder) view.getTag();

        final TransactionWithNames transaction = transactions.get(position);

        holder.type = AppUtils.Sign.of(transaction.getAmount());
        // INVISIBLE rather than GONE keeps the unused box's space, so the two columns stay aligned
        // from row to row.
        holder.views.creditBox.setVisibility(holder.isCredit() ? View.VISIBLE : View.INVISIBLE);
        holder.views.debitBox.setVisibility(holder.isCredit() ? View.INVISIBLE : View.VISIBLE);

        final String name = transaction.getName();

        // Only the visible side's name is written. The other side keeps any text from a recycled
        // row, but it sits inside a hidden box.
        TextView label = holder.isCredit() ? holder.views.creditNameText : holder.views.debitNameText;
        label.setText(name);

        final String businessName = transaction.getBusinessName();

        // Both business labels are hidden, so a recycled row never shows an earlier transaction's
        // business name.
        if (businessName == null || businessName.isEmpty()) {
            holder.views.creditBusinessNameText.setVisibility(View.GONE);
            holder.views.debitBusinessNameText.setVisibility(View.GONE);
        }
        else {
            label = holder.isCredit() ? holder.views.creditBusinessNameText : holder.views.debitBusinessNameText;
            label.setText(businessName);
            // Made visible again because an earlier bind of this recycled row may have hidden it.
            label.setVisibility(View.VISIBLE);
        }

        float amount = transaction.getAmount();

        // Debits are stored as negative amounts and shown as their absolute value: -40 shows as 40
        // in debitAmount.
        MoneyTextView mtv = holder.isCredit() ? holder.views.creditAmount : holder.views.debitAmount;

        if (holder.isCredit()) mtv.setAmount(amount);
        else mtv.setAmount(amount * -1);

        final Date date = transaction.getDate();

        // Visibility is set on both branches, so a recycled row shows or hides the date to match
        // its own transaction.
        if (date != null) {
            holder.views.dateText.setVisibility(View.VISIBLE);
            // A new formatter is built per row. The pattern gives a short month name and a
            // two-digit day; the US locale keeps the month names in English.
            final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", Locale.US);
            holder.views.dateText.setText(dateFormat.format(date));
        } else {
            holder.views.dateText.setVisibility(View.GONE);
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
