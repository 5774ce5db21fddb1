package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * Holds a row with a title and two amounts.
 */
public final class MoneyRowViews {

    public final LinearLayout root;
    public final MoneyTextView amount1;
    public final MoneyTextView amount2;
    public final TextView titleText;

    /**
     * amount1 takes the inflow amount and amount2 the outflow amount.
     */
    public MoneyRowViews(LinearLayout root, MoneyTextView tvInflowAmount, MoneyTextView tvOutflowAmount, TextView tvTitle) {
        this.root = root;
        this.amount1 = tvInflowAmount;
        this.amount2 = tvOutflowAmount;
        this.titleText = tvTitle;
    }
}
