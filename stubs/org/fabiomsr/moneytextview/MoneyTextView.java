// Stand-in for org.fabiomsr.moneytextview.MoneyTextView (the money-text-view library, not served
// here). A TextView that shows an amount with grouping and two decimals, for example 1234.5 as
// "1,234.50", in its base colour. Only the members the app calls: setAmount and setBaseColor.
package org.fabiomsr.moneytextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MoneyTextView extends AppCompatTextView {
    private final DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAmount(0f);
    }

    public void setAmount(float amount) {
        setText(format.format(amount));
    }

    public void setBaseColor(int color) {
        setTextColor(color);
    }
}
