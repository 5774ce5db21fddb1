/*
 * Backs a list of accounts. The full list in accounts is narrowed by a substring filter into
 * filteredAccounts, and getCount, getItem and getView all read from filteredAccounts. Callers set
 * accounts and filter, then call applyFilter, which rebuilds filteredAccounts and notifies the
 * list. getView reuses recycled rows through a holder kept in the view's tag. It shows each
 * account's name, an optional business name, and the opening balance, which is coloured and
 * labelled by its sign.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.tables.Account;

import app.auth.AppUtils;
import app.binding.MoneyDetailViews;

import java.util.ArrayList;

import org.fabiomsr.moneytextview.MoneyTextView;

public class AccountsAdapter extends BaseAdapter {

    public final Context context;

    /**
     * An empty filter shows every account. Otherwise the filter text is compared as given against
     * the lowercased name and business name; it is not lowercased itself.
     */
    public String filter = "";

    public ArrayList<Account> accounts = new ArrayList<>();
    /**
     * Changes to accounts or filter do not reach the list until applyFilter is called.
     */
    public ArrayList<Account> filteredAccounts = new ArrayList<>();

    public AccountsAdapter(final Context context) {
        this.context = context;
    }

    public final void applyFilter() {
        if (filter.isEmpty()) {
            // Cloning gives filteredAccounts its own list. Without it, filteredAccounts would
            // alias accounts, and a later non-empty filter would clear() the full list.
            filteredAccounts = (ArrayList<Account>) accounts.clone();
        } else {
            // Null accounts are skipped while filtering.
            filteredAccounts.clear();
            for (final Account account : accounts) {

                // A non-null account needs a non-null name here, or toLowerCase throws; a null
                // business name never matches.
                final boolean validated = account != null &&
                        (account.getName().toLowerCase().contains(filter) ||
                                account.getBusinessName() != null && account.getBusinessName().toLowerCase().contains(filter));

                if (validated) filteredAccounts.add(account);
            }
        }
        // The list redraws from filteredAccounts only after this notification.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filteredAccounts.size();
    }

    @Override
    public Object getItem(final int position) {
        // A position at or past the end returns null rather than throwing; a negative position
        // still throws from get.
        return position >= getCount() ? null : filteredAccounts.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    /**
     * Keeps the inflated child views with a row so a recycled row is rebound without another
     * findViewById.
     */
    public class AccountViewHolder {
        public final MoneyDetailViews views;

        public AccountViewHolder(final MoneyDetailViews views) {
            this.views = views;
        }

        public void setSubtitle(final String subtitle) {
            views.typeText.setText(subtitle);
            // An empty subtitle hides the type line completely (GONE), so it takes no space.
            int visibility = subtitle.isEmpty() ? View.GONE : View.VISIBLE;
            views.typeText.setVisibility(visibility);
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        AccountViewHolder holder;
        MoneyDetailViews views;

        // Stays empty unless the balance is positive or negative, which hides the type line.
        String subtitle = "";

        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            // Inflated with no parent, so the layout's root must be a LinearLayout for the cast
            // below.
            View itemView = layoutInflater.inflate(R.layout.list_accounts_item, null, false);
            ImageView pictureView = requireView(itemView, R.id.ivPicture);
            MoneyTextView balanceView = requireView(itemView, R.id.mtvBalance);
            TextView businessNameView = requireView(itemView, R.id.tvBusinessName);
            TextView nameView = requireView(itemView, R.id.tvName);
            TextView typeView = requireView(itemView, R.id.tvType);
            LinearLayout root = (LinearLayout) itemView;
            view = root;
            views = new MoneyDetailViews(root, pictureView, balanceView, businessNameView, nameView, typeView);
            holder = new AccountViewHolder(views);
            view.setTag(holder);
        } else
            holder = (AccountViewHolder) view.getTag();

        // Reads from filteredAccounts, the same list getCount sizes.
        final Account account = filteredAccounts.get(position);

        final String name = account.getName();
        holder.views.nameText.setText(name);

        final String businessName = account.getBusinessName();
        holder.views.businessNameText.setText(businessName);
        // A null or empty business name removes the line from the layout.
        holder.views.businessNameText.setVisibility(businessName == null || businessName.isEmpty() ?
                View.GONE : View.VISIBLE);

        Float openingBalance = account.getOpeningBalance();

        // If no case matches, the subtitle stays empty and the balance colour is left as it was on
        // the row.
        switch (AppUtils.Sign.of(openingBalance)) {
            case POSITIVE:
                holder.views.balanceAmount.setBaseColor(AppUtils.getColorCompat(context, R.color.credit));
                subtitle = "Credit";
                break;
            case NEGATIVE:
                holder.views.balanceAmount.setBaseColor(AppUtils.getColorCompat(context, R.color.debit));
                subtitle = "Debit";
                // The amount is shown unsigned, with the debit colour and the "Debit" label
                // marking its sign: -25.5 is shown as 25.5.
                openingBalance *= -1;
        }

        holder.setSubtitle(subtitle);

        holder.views.balanceAmount.setAmount(openingBalance);

        return view;
    }

    // Finds a view that the item layout must contain
    private static <T extends View> T requireView(final View root, final int id) {
        final T child = root.findViewById(id);
        // A missing child fails while the row is built, and the message names the resource of the
        // ID.
        if (child == null)
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        return child;
    }
}
