package progress.ui;

import android.graphics.drawable.LayerDrawable;

/**
 * Applies the same inset to layer 0 of each drawable. An empty array changes nothing.
 */
public final class LayerInsets {
    public static void setLayerInsets(LayerDrawable[] layerDrawables, int dl, int dt, int dr, int db) {
        for (LayerDrawable layerDrawable : layerDrawables) {
            layerDrawable.setLayerInset(0, dl, dt, dr, db);
        }
    }
}
