package app.ui;

import androidx.lifecycle.Observer;

import com.soltevan.transactionslistlite.fragments.BusinessFragment;
import com.soltevan.transactionslistlite.tables.Business;

import app.imageloader.q;
import app.imageloader.t;
import app.imageloader.x;

/**
 * Fills the business profile screen when the stored business changes. A null update is ignored.
 */
public final class BusinessObserver implements Observer<Business> {

    public final BusinessFragment fragment;

    public BusinessObserver(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Business business) {
        if (business == null) return;

        fragment.binding.nameText.setText(business.getName());
        fragment.binding.ownerNameText.setText(business.getOwnerName());
        fragment.binding.emailText.setText(business.getEmail());
        fragment.binding.mobileText.setText(business.getMobile());

        if (business.getLogoUri() != null) {
            x req = t.d()
                    .e("file://" + business.getLogoUri());
            req.d(q.NO_STORE);
            req.c(new BusinessLogoTarget(fragment));
        }
    }
}
