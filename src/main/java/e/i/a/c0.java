package e.i.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Implementations get one of three calls: a Drawable, an exception with a Drawable, or a Bitmap
 * with a t.d_2 value.
 */
public interface c0
{
    void a(Drawable p0);

    void b(Exception p0, Drawable p1);

    void c(Bitmap p0, t.d_2 p1);
}
