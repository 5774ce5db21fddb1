/*
 * Observer that fills the business form from a Business emission: name, owner, email and mobile
 * fields. If a logo path is present, it loads the image from local storage with Picasso into
 * BusinessLogoCallback.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.soltevan.transactionslistlite.fragments.BusinessFragment;
import com.soltevan.transactionslistlite.tables.Business;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class BusinessObserver implements Observer<Business> {

    public final BusinessFragment fragment;

    public BusinessObserver(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Business business) {
        // A null emission leaves every field as it was.
        if (business == null) return;

        fragment.binding.nameField.setText(business.getName());
        fragment.binding.ownerNameField.setText(business.getOwnerName());
        fragment.binding.emailField.setText(business.getEmail());
        fragment.binding.mobileField.setText(business.getMobile());

        if (business.getLogoUri() != null) {
            RequestCreator req = Picasso.get()
                    .load("file://" + business.getLogoUri());
            req.memoryPolicy(MemoryPolicy.NO_STORE);
            req.into(new BusinessLogoCallback(fragment));
        }
    }
}
