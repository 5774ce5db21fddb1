/*
 * Keeps the dashboard root and its two amount views in final fields set once by the constructor.
 */
package app.binding;

import android.widget.RelativeLayout;

import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * Holds the dashboard's views: the to-pay and to-receive amounts.
 */
public final class MoneySummaryViews {

    public final RelativeLayout root;
    public final MoneyTextView toPayAmount;
    public final MoneyTextView toReceiveAmount;

    /**
     * Both amounts share the MoneyTextView type, so passing them in swapped order still compiles.
     */
    public MoneySummaryViews(RelativeLayout root, MoneyTextView toPayAmount, MoneyTextView toReceiveAmount) {
        this.root = root;
        this.toPayAmount = toPayAmount;
        this.toReceiveAmount = toReceiveAmount;
    }
}
