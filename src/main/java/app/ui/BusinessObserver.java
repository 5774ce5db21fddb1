package app.ui;

import androidx.lifecycle.Observer;

import com.soltevan.transactionslistlite.fragments.BusinessFragment;
import com.soltevan.transactionslistlite.tables.Business;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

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

        fragment.binding.field3.setText(business.getName());
        fragment.binding.field4.setText(business.getOwnerName());
        fragment.binding.field1.setText(business.getEmail());
        fragment.binding.field2.setText(business.getMobile());

        if (business.getLogoUri() != null) {
            RequestCreator req = Picasso.get()
                    .load("file://" + business.getLogoUri());
            req.memoryPolicy(MemoryPolicy.NO_STORE);
            req.into(new BusinessLogoCallback(fragment));
        }
    }
}
