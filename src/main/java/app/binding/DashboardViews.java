package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.soltevan.library.nonscrolllistview.NonScrollListView;

import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * Holds dashboard views: three buttons, icons, a list that does not scroll, and three amount and
 * label pairs.
 */
public final class DashboardViews {

    public final RelativeLayout root;
    public final BootstrapButton button1;
    public final BootstrapButton button2;
    public final BootstrapButton button3;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final NonScrollListView listView;
    public final MoneyTextView amount1;
    public final MoneyTextView amount2;
    public final MoneyTextView amount3;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;

    /**
     * The number in each field name maps to a flow type: 1 takes the inflow views, 2 the outflow
     * views and 3 the transfer views. This holds for button, amount and label. listView holds
     * nslvItems.
     */
    public DashboardViews(RelativeLayout root, BootstrapButton btnInflow, BootstrapButton btnOutflow, BootstrapButton btnTransfer, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, NonScrollListView nslvItems, MoneyTextView tvInflowAmount, MoneyTextView tvOutflowAmount, MoneyTextView tvTransferAmount, TextView tvInflowLabel, TextView tvOutflowLabel, TextView tvTransferLabel) {
        this.root = root;
        this.button1 = btnInflow;
        this.button2 = btnOutflow;
        this.button3 = btnTransfer;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.listView = nslvItems;
        this.amount1 = tvInflowAmount;
        this.amount2 = tvOutflowAmount;
        this.amount3 = tvTransferAmount;
        this.label1 = tvInflowLabel;
        this.label2 = tvOutflowLabel;
        this.label3 = tvTransferLabel;
    }
}
