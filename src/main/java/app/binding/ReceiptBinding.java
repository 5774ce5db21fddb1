package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapBadge;

import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * Holds the receipt views: the direction badge, the business logo, the amount, the box that is
 * shared as an image, and six texts. Fields are final and set once here.
 */
public final class ReceiptBinding {

    public final ScrollView root;
    public final BootstrapBadge badge;
    public final ImageView logoView;
    public final MoneyTextView balance;
    public final RelativeLayout receiptBox;
    public final TextView accountView;
    public final TextView businessName;
    public final TextView dateView;
    public final TextView idView;
    public final TextView notesView;
    public final TextView referenceView;

    public ReceiptBinding(ScrollView root, BootstrapBadge badgeAccountType, ImageView imgBusinessLogo, MoneyTextView mtvBalance, RelativeLayout rlReceiptBox, TextView tvAccount, TextView tvBusinessName, TextView tvDate, TextView tvId, TextView tvNotes, TextView tvReferenceId) {
        this.root = root;
        this.badge = badgeAccountType;
        this.logoView = imgBusinessLogo;
        this.balance = mtvBalance;
        this.receiptBox = rlReceiptBox;
        this.accountView = tvAccount;
        this.businessName = tvBusinessName;
        this.dateView = tvDate;
        this.idView = tvId;
        this.notesView = tvNotes;
        this.referenceView = tvReferenceId;
    }
}
