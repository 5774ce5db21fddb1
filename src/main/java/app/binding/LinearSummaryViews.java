/*
 * Bundles the views of one transactions row so callers can fill them without looking them up
 * again; all ten fields are final and set once by the constructor.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * Holds a transactions list row: the row, its credit and debit boxes with their amounts, business
 * names and names, and the date.
 */
public final class LinearSummaryViews {

    public final LinearLayout root;
    /**
     * The credit side's container, held apart from creditAmount so the side's layout and its value
     * can be reached separately.
     */
    public final LinearLayout creditBox;
    public final LinearLayout debitBox;
    public final MoneyTextView creditAmount;
    public final MoneyTextView debitAmount;
    public final TextView creditBusinessNameText;
    public final TextView creditNameText;
    public final TextView dateText;
    public final TextView debitBusinessNameText;
    public final TextView debitNameText;

    /**
     * Many parameters share a type (three LinearLayouts, two MoneyTextViews, five TextViews), so
     * swapped credit and debit arguments still compile and fill the wrong side.
     */
    public LinearSummaryViews(LinearLayout root, LinearLayout creditBox, LinearLayout debitBox, MoneyTextView creditAmount, MoneyTextView debitAmount, TextView creditBusinessNameText, TextView creditNameText, TextView dateText, TextView debitBusinessNameText, TextView debitNameText) {
        this.root = root;
        this.creditBox = creditBox;
        this.debitBox = debitBox;
        this.creditAmount = creditAmount;
        this.debitAmount = debitAmount;
        this.creditBusinessNameText = creditBusinessNameText;
        this.creditNameText = creditNameText;
        this.dateText = dateText;
        this.debitBusinessNameText = debitBusinessNameText;
        this.debitNameText = debitNameText;
    }
}
