/*
 * Observer that shows the dashboard's to-receive and to-pay totals from each BalanceSummary. Null
 * summaries are ignored.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.soltevan.transactionslistlite.fragments.DashboardFragment;

import org.fabiomsr.moneytextview.MoneyTextView;

import app.model.BalanceSummary;

public final class DashboardBalanceObserver implements Observer<BalanceSummary>
{
    public final DashboardFragment fragment;
    
    public DashboardBalanceObserver(final DashboardFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onChanged(final BalanceSummary balanceSummary) {
        if (balanceSummary != null) {
            final MoneyTextView totalToReceiveView = this.fragment.binding.toReceiveAmount;
            float amount = 0.0f;
            // The to-receive total is shown with its sign flipped, so -250.0 shows as 250.0. The
            // zero check keeps 0.0 from turning into -0.0, which the multiplication would give.
            if (balanceSummary.totalToReceive != 0.0f) {
                amount = -1.0f * balanceSummary.totalToReceive;
            }
            totalToReceiveView.setAmount(amount);
            // The to-pay total is shown unchanged.
            this.fragment.binding.toPayAmount.setAmount(balanceSummary.totalToPay);
        }
    }
}
