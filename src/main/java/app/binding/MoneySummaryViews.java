package app.binding;

import android.widget.RelativeLayout;

import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * Holds a root layout and two money text views, amount1 and amount2, in constructor order.
 */
public final class MoneySummaryViews {

    public final RelativeLayout root;
    public final MoneyTextView amount1;
    public final MoneyTextView amount2;

    public MoneySummaryViews(RelativeLayout root, MoneyTextView tvAmount1, MoneyTextView tvAmount2) {
        this.root = root;
        this.amount1 = tvAmount1;
        this.amount2 = tvAmount2;
    }
}
