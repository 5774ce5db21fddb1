package app.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * Holds the views of one transaction's page: two navigation buttons, the amount and six texts.
 * ivPicture is looked up but not kept. Fields are final and set once here.
 */
public final class TransactionBinding {

    public final ScrollView root;
    public final ImageView receiptButton;
    public final ImageView viewAccountButton;
    public final MoneyTextView amountView;
    public final TextView businessNameText;
    public final TextView dateText;
    public final TextView nameText;
    public final TextView notesText;
    public final TextView referenceIdText;
    public final TextView typeText;

    public TransactionBinding(ScrollView root, ImageView ivBtnReceipt, ImageView ivBtnViewAccount, ImageView ivPicture, MoneyTextView mtvBalance, TextView tvBusinessName, TextView tvDate, TextView tvName, TextView tvNotes, TextView tvReferenceId, TextView tvType) {
        this.root = root;
        this.receiptButton = ivBtnReceipt;
        this.viewAccountButton = ivBtnViewAccount;
        this.amountView = mtvBalance;
        this.businessNameText = tvBusinessName;
        this.dateText = tvDate;
        this.nameText = tvName;
        this.notesText = tvNotes;
        this.referenceIdText = tvReferenceId;
        this.typeText = tvType;
    }
}
