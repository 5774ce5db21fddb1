package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.soltevan.library.nonscrolllistview.NonScrollListView;

import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * Holds the account page's views: the credit, debit and statement buttons, the email, mobile and
 * website icons, the transactions list, the balance and credit and debit totals, and the business name, name and notes.
 */
public final class DashboardViews {

    public final RelativeLayout root;
    public final BootstrapButton creditButton;
    public final BootstrapButton debitButton;
    public final BootstrapButton statementButton;
    public final ImageView emailIcon;
    public final ImageView mobileIcon;
    public final ImageView websiteIcon;
    public final NonScrollListView listView;
    public final MoneyTextView balanceAmount;
    public final MoneyTextView totalCreditAmount;
    public final MoneyTextView totalDebitAmount;
    public final TextView businessNameText;
    public final TextView nameText;
    public final TextView notesText;

    /**
     * The picture icon is not kept.
     */
    public DashboardViews(RelativeLayout root, BootstrapButton creditButton, BootstrapButton debitButton, BootstrapButton statementButton, ImageView emailIcon, ImageView mobileIcon, ImageView websiteIcon, ImageView pictureIcon, NonScrollListView listView, MoneyTextView balanceAmount, MoneyTextView totalCreditAmount, MoneyTextView totalDebitAmount, TextView businessNameText, TextView nameText, TextView notesText) {
        this.root = root;
        this.creditButton = creditButton;
        this.debitButton = debitButton;
        this.statementButton = statementButton;
        this.emailIcon = emailIcon;
        this.mobileIcon = mobileIcon;
        this.websiteIcon = websiteIcon;
        this.listView = listView;
        this.balanceAmount = balanceAmount;
        this.totalCreditAmount = totalCreditAmount;
        this.totalDebitAmount = totalDebitAmount;
        this.businessNameText = businessNameText;
        this.nameText = nameText;
        this.notesText = notesText;
    }
}
