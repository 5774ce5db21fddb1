package e.i.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

public class b_2 extends y
{
    public AssetManager c;
    public final Object b = new Object();
    public final Context a;

    public b_2(Context a1)
    {
        a = a1;
    }

    @Override
    public boolean c(w w1)
    {
        Uri c = w1.c;
        // Accepts only file URIs whose first path segment is android_asset.
        return "file".equals(c.getScheme())
                && !c.getPathSegments().isEmpty()
                && "android_asset".equals(c.getPathSegments().get(0));
    }

    @Override
    public y.a f(w w1, int i) throws IOException
    {
        // The asset manager is fetched once, under lock b.
        if (c == null)
        {
            synchronized (b)
            {
                if (c == null)
                {
                    c = a.getAssets();
                }
            }
        }

        // 22 is the length of "file:///android_asset/"
        l.y y1 = l.o.f(c.open(w1.c.toString().substring(22)));
        return new y.a(y1, t.d_2.DISK);
    }
}
