package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.soltevan.transactionslistlite.fragments.BusinessFragment;

/**
 * Business logo callback listener.
 */
public class BusinessLogoCallback implements e.i.a.c0 {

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
    }


    /**
     * The loaded bitmap is shown and also kept on the fragment as logoBitmap.
     */
    @Override
    public void c(Bitmap bitmap, e.i.a.t.d_2 from) {
        fragment.binding.logo.setImageBitmap(bitmap);
        fragment.logoBitmap = bitmap;
    }

    /**
     * The placeholder and failure callbacks are empty. On failure this class changes neither the
     * view nor logoBitmap.
     */
    @Override
    public void a(Drawable placeholderDrawable) {
    }

    @Override
    public void b(Exception exception, Drawable errorDrawable) {
    }

}
