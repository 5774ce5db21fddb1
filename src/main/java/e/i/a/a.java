/*
 * Abstract holder for a Picasso load: it keeps the Picasso instance, the Request, several option
 * values and the target. The target is held only through a weak reference, so it can be garbage
 * collected. Subclasses implement b to receive a Bitmap with its source and c to receive an
 * exception. a() sets the l flag, and d() returns the target, or null once it is gone or was never
 * given.
 */
package e.i.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class a<T>
{
    /**
     * WeakReference that also records the owning object, so code holding only the reference can
     * reach that object.
     */
    public static class a_2<M> extends WeakReference<M>
    {
        public final a a;

        public a_2(a a1, M o, ReferenceQueue<? super M> queue)
        {
            super(o, queue);
            a = a1;
        }
    }

    public boolean k;
    public boolean l;
    public final Picasso a;
    public final Request b;
    public final WeakReference<T> c;
    public final int e_4;
    public final int f;
    public final boolean d;
    public final int g;
    public final Drawable h;
    public final String i;
    public final Object j;

    public a(Picasso a1, T o, Request b, int e_4, int f, int g, Drawable h, String i, Object o1, boolean d)
    {
        a = a1;
        this.b = b;
        // The target is held weakly; Picasso's own reference queue is not public, so none is
        // registered. A null target leaves c null.
        c = o == null ? null : new a_2<>(this, o, null);
        this.e_4 = e_4;
        this.f = f;
        this.d = d;
        this.g = g;
        this.h = h;
        this.i = i;
        // Falls back to this instance when no object is supplied, so j is never null.
        j = o1 == null ? this : o1;
    }

    public void a()
    {
        l = true;
    }

    public abstract void b(Bitmap p0, Picasso.LoadedFrom p1);

    public abstract void c(Exception p0);

    public T d()
    {
        WeakReference<T> c = this.c;
        return c == null ? null : c.get();
    }
}
