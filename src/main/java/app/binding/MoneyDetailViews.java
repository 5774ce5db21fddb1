package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * Holds one amount and three texts.
 */
public final class MoneyDetailViews {

    public final LinearLayout root;
    public final MoneyTextView amount;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;

    /**
     * text1, text2 and text3 take title, note and date, in that order.
     */
    public MoneyDetailViews(LinearLayout root, ImageView iv, MoneyTextView tvAmount, TextView tvTitle, TextView tvNote, TextView tvDate) {
        this.root = root;
        this.amount = tvAmount;
        this.text1 = tvTitle;
        this.text2 = tvNote;
        this.text3 = tvDate;
    }
}
