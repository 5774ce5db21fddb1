package e.i.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;

/**
 * Implementations get one of three calls: a Drawable, an exception with a Drawable, or a Bitmap
 * with a Picasso.LoadedFrom value.
 */
public interface c0
{
    void a(Drawable p0);

    void b(Exception p0, Drawable p1);

    void c(Bitmap p0, Picasso.LoadedFrom p1);
}
