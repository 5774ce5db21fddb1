/*
 * Stand-in for the sliding root menu library's HiddenMenuClickConsumer (not served): lies over the
 * menu and takes its touches while the menu is closed, so a hidden menu cannot be clicked.
 */
package e.k.a.g;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import e.k.a.d_2;

public class a extends View {
    private d_2 menuHost;

    public a(Context context) {
        super(context);
    }

    public void setMenuHost(d_2 host) {
        menuHost = host;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return menuHost != null && menuHost.f;
    }
}
