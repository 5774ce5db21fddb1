/*
 * Observer that fills the receipt header with the business name. When a logo path is stored, it
 * uses Picasso to load the logo image from local storage into the logo view.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.soltevan.transactionslistlite.fragments.ReceiptFragment;
import com.soltevan.transactionslistlite.tables.Business;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ReceiptBusinessObserver implements Observer<Business>
{
    public final ReceiptFragment fragment;
    
    public ReceiptBusinessObserver(final ReceiptFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onChanged(final Business business) {
        if (business != null) {
            this.fragment.binding.businessName.setText(business.getName());
            if (business.getLogoUri() != null) {
                final RequestCreator load = Picasso.get().load("file://" + business.getLogoUri());
                // NO_STORE keeps this bitmap out of Picasso's memory cache. A logo replaced at the
                // same path is then decoded again on the next load.
                load.memoryPolicy(MemoryPolicy.NO_STORE);
                load.into(this.fragment.binding.logoView, null);
            }
        }
    }
}
