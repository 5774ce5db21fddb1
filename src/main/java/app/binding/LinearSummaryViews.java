package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * Holds three containers, two total amounts and five text labels.
 */
public final class LinearSummaryViews {

    public final LinearLayout container1;
    public final LinearLayout container2;
    public final LinearLayout container3;
    public final MoneyTextView amount1;
    public final MoneyTextView amount2;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;

    /**
     * label1 and label2 take the labels of the two totals. label3 to label5 take tile titles 1 to
     * 3.
     */
    public LinearSummaryViews(LinearLayout container1, LinearLayout container2, LinearLayout container3, MoneyTextView totalAmount1, MoneyTextView totalAmount2, TextView totalLabel1, TextView totalAmount2Label, TextView tvTileTitle1, TextView tvTileTitle2, TextView tvTileTitle3) {
        this.container1 = container1;
        this.container2 = container2;
        this.container3 = container3;
        this.amount1 = totalAmount1;
        this.amount2 = totalAmount2;
        this.label1 = totalLabel1;
        this.label2 = totalAmount2Label;
        this.label3 = tvTileTitle1;
        this.label4 = tvTileTitle2;
        this.label5 = tvTileTitle3;
    }
}
