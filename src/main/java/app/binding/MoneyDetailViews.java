package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * Holds an accounts list row: the balance, business name, name and type.
 */
public final class MoneyDetailViews {

    public final LinearLayout root;
    public final MoneyTextView balanceAmount;
    public final TextView businessNameText;
    public final TextView nameText;
    public final TextView typeText;

    /**
     * The picture is not kept.
     */
    public MoneyDetailViews(LinearLayout root, ImageView pictureView, MoneyTextView balanceAmount, TextView businessNameText, TextView nameText, TextView typeText) {
        this.root = root;
        this.balanceAmount = balanceAmount;
        this.businessNameText = businessNameText;
        this.nameText = nameText;
        this.typeText = typeText;
    }
}
