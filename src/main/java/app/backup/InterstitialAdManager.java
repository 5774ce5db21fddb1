/*
 * Gates an operation behind an interstitial ad. run shows a warning dialog whose button calls
 * show. show displays an ad that is already loaded; otherwise it shows progress, sets pendingShow
 * and reloads. SDK callbacks finish the flow: onAdLoaded displays the pending ad,
 * onInterstitialDisplayed sets adShown, and onInterstitialDismissed runs the stored callback and
 * preloads the next ad. If loading fails while a show is pending, the callback still runs when
 * Wi-Fi or mobile data is connected.
 */
package app.backup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.auth.AppUtils;
import app.auth.Callback;

public class InterstitialAdManager implements InterstitialAdListener {

    public final Context context;
    public InterstitialAd interstitialAd;
    public Callback callback;
    /**
     * adShown makes dismissal continue the operation only after an ad was actually displayed.
     * pendingShow records that show was asked for before an ad had loaded.
     */
    public boolean adShown = false, pendingShow = false;

    public InterstitialAdManager(final Context context) {
        this.context = context;
        this.interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        this.loadAd();
    }

    public final void loadAd() {
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig()
                .withAdListener(this).build());
    }

    public void show(Callback callback) {
        // onAdLoaded calls show(null), and this null check keeps the callback stored by the
        // earlier request.
        if (callback != null)
            this.callback = callback;
        if (this.interstitialAd.isAdLoaded())
            interstitialAd.show();
        else {
            AppUtils.showProgress(context);
            // The pending flag lets onAdLoaded or onError finish this request once loading
            // settles.
            pendingShow = true;
            loadAd();
        }
    }

    /**
     * The callback is stored now and also wrapped for the dialog button. It runs only after the ad
     * is dismissed, or when ad loading fails while a network is connected.
     */
    public void run(Callback callback) {
        this.callback = callback;
        AppUtils.showDialog(context, AppUtils.MessageType.WARNING, "Premium Operation",
                "You need to watch an Ad to proceed with this operation! " +
                        "Get Premium and have an Ads free experience.", "Watch Ad",
                new AdGatedCallback(this, callback));
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        //ad impression logged
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        adShown = true;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The stored callback receives null. adShown is reset and a new ad starts loading, so the
        // next show can display immediately.
        if (adShown && callback != null)
            callback.onResult(null);
        adShown = false;
        loadAd();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Errors from background preloads are ignored. Only a failed load that a user request is
        // waiting on is handled.
        if (pendingShow) {
            AppUtils.dismissProgress();
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = cm.getAllNetworkInfo();
            boolean wifiFound = false, mobileDataFound = false;
            for (NetworkInfo nI : info) {
                if (nI.getTypeName().equalsIgnoreCase("WIFI"))
                    if (nI.isConnected())
                        wifiFound = true;
                if (nI.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (nI.isConnected())
                        mobileDataFound = true;
            }
            // With neither Wi-Fi nor mobile data connected, the callback is not run and the user
            // sees a dialog. The return also skips the pendingShow reset below.
            if (!wifiFound && !mobileDataFound) {
                AppUtils.showSimpleDialog(context, AppUtils.MessageType.WARNING, "Not Connected to Internet", "Internet " +
                        "connection is required to load the ad." + " Please connect to internet & try again!", "Okay");
                return;
            } else {
                AppUtils.showToast(context, "Failed to load ad. Processing anyways :)");
                // The callback runs with null as though the ad had been watched. Then adShown is
                // cleared and a fresh load starts.
                adShown = true;
                if (callback != null)
                    callback.onResult(null);
                adShown = false;
                loadAd();
            }
        }
        pendingShow = false;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A show that waited on loading now proceeds: show(null) finds the ad loaded and displays
        // it. The progress indicator shown by show is then dismissed.
        if (pendingShow)
            show(null);
        pendingShow = false;
        AppUtils.dismissProgress();
    }

    @Override
    public void onAdClicked(Ad ad) {
        //ad clicked
    }
}
