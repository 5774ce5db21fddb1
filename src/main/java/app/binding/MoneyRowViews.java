package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * Holds an account page's transaction row: the credit and debit amounts and the date.
 */
public final class MoneyRowViews {

    public final LinearLayout root;
    public final MoneyTextView creditAmount;
    public final MoneyTextView debitAmount;
    public final TextView dateText;

    public MoneyRowViews(LinearLayout root, MoneyTextView creditAmount, MoneyTextView debitAmount, TextView dateText) {
        this.root = root;
        this.creditAmount = creditAmount;
        this.debitAmount = debitAmount;
        this.dateText = dateText;
    }
}
