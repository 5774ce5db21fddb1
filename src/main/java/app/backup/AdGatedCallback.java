/*
 * Links the ad warning dialog to the ad manager. The dialog's result is ignored, and the stored
 * callback is passed to show. The manager runs that callback after the interstitial is dismissed.
 */
package app.backup;

import app.auth.Callback;

public final class AdGatedCallback implements Callback<Object> {

    public final InterstitialAdManager adManager;
    public final Callback callback;

    public AdGatedCallback(InterstitialAdManager adManager, Callback callback) {
        this.adManager = adManager;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        adManager.show(callback);
    }
}
