package app.ui;

import com.soltevan.transactionslistlite.fragments.ReceiptFragment;
import com.soltevan.transactionslistlite.tables.Business;

/**
 * Shows the business name and, when set, its logo on the receipt.
 */
public final class ReceiptBusinessObserver implements c.p.p
{
    public final ReceiptFragment fragment;
    
    public ReceiptBusinessObserver(final ReceiptFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void a(final Object o) {
        final Business business = (Business) o;
        if (business != null) {
            this.fragment.binding.businessName.setText(business.getName());
            if (business.getLogoUri() != null) {
                final e.i.a.x load = e.i.a.t.d().e("file://" + business.getLogoUri());
                load.d(e.i.a.q.NO_STORE);
                load.b(this.fragment.binding.logoView, null);
            }
        }
    }
}
