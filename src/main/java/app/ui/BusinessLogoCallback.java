/*
 * Shows the business logo once Picasso has loaded it and keeps the bitmap on the fragment for
 * later use. The callbacks for preparing a load and for a failed load do nothing, so the logo view
 * keeps its current image in those cases.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.soltevan.transactionslistlite.fragments.BusinessFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Business logo callback listener.
 */
public class BusinessLogoCallback implements Target {

    /**
     * Business fragment (required for callback and activity).
     */
    public final BusinessFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment business fragment
     */
    public BusinessLogoCallback(BusinessFragment fragment) {
        this.fragment = fragment;
        // Picasso holds a Target only weakly, so the fragment keeps this strong reference to stop
        // it being collected before the load finishes.
        fragment.logoTarget = this;
    }


    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        fragment.binding.logoView.setImageBitmap(bitmap);
        // The loaded bitmap is also kept on the fragment, not only shown in the view.
        fragment.logoBitmap = bitmap;
    }

    @Override
    public void onPrepareLoad(Drawable placeholderDrawable) {
    }

    @Override
    public void onBitmapFailed(Exception exception, Drawable errorDrawable) {
    }

}
