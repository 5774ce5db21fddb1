package e.i.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class a<T>
{
    /**
     * A weak reference that also carries its owning a, so an entry polled from the queue leads
     * back to it.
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
    public final t a;
    public final w b;
    public final WeakReference<T> c;
    public final int e_4;
    public final int f;
    public final boolean d;
    public final int g;
    public final Drawable h;
    public final String i;
    public final Object j;

    public a(t a1, T o, w b, int e_4, int f, int g, Drawable h, String i, Object o1, boolean d)
    {
        a = a1;
        this.b = b;
        // The target is held weakly and registered on a1.k. A null target leaves c null.
        c = o == null ? null : new a_2<>(this, o, a1.k);
        this.e_4 = e_4;
        this.f = f;
        this.d = d;
        this.g = g;
        this.h = h;
        this.i = i;
        // Falls back to this object, so j is never null.
        j = o1 == null ? this : o1;
    }

    public void a()
    {
        l = true;
    }

    public abstract void b(Bitmap p0, t.d_2 p1);

    public abstract void c(Exception p0);

    /**
     * Returns null when there was no target or it has been collected.
     */
    public T d()
    {
        WeakReference<T> c = this.c;
        return c == null ? null : c.get();
    }
}
