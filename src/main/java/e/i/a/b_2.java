package e.i.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

import okio.Okio;
import okio.Source;

public class b_2 extends RequestHandler
{
    public AssetManager c;
    public final Object b = new Object();
    public final Context a;

    public b_2(Context a1)
    {
        a = a1;
    }

    @Override
    public boolean canHandleRequest(Request w1)
    {
        Uri c = w1.uri;
        // Accepts only the file scheme with android_asset as the first path segment; the isEmpty
        // check keeps get(0) from throwing on a URI with no path.
        return "file".equals(c.getScheme())
                && !c.getPathSegments().isEmpty()
                && "android_asset".equals(c.getPathSegments().get(0));
    }

    @Override
    public RequestHandler.Result load(Request w1, int i) throws IOException
    {
        // The AssetManager is fetched lazily, with the null check repeated under lock b, so
        // concurrent loads that find c null fetch it only once.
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
        Source y1 = Okio.source(c.open(w1.uri.toString().substring(22)));
        return new RequestHandler.Result(y1, Picasso.LoadedFrom.DISK);
    }
}
