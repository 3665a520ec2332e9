/*
 * Callback for the primary interstitial. It empties InterstitialAdHolder the moment the ad shows,
 * so the used ad is not shown again. After the ad closes it requests a fresh one for the next
 * showInterstitial call.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdReloadCallback extends FullScreenContentCallback {
    public final Activity activity;

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialAdHolder.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Activity activity = this.activity;
        if (InterstitialAdHolder.interstitialAd == null && !InterstitialAdHolder.loading) {
            InterstitialAdHolder.loadInterstitial(activity);
        }
    }

    public AdReloadCallback(Activity activity) {
        this.activity = activity;
    }
}
