/*
 * Callback for the backup interstitial. It empties BackupInterstitialAdHolder as soon as the ad
 * shows, so the used ad is not shown twice. After the ad closes it requests a fresh backup ad for
 * the next showInterstitial call.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class BackupAdReloadCallback extends FullScreenContentCallback {
    public final Activity activity;

    @Override
    public void onAdShowedFullScreenContent() {
        BackupInterstitialAdHolder.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Activity activity = this.activity;
        if (BackupInterstitialAdHolder.interstitialAd == null && !BackupInterstitialAdHolder.loading) {
            BackupInterstitialAdHolder.loadInterstitial(activity);
        }
    }

    public BackupAdReloadCallback(Activity activity) {
        this.activity = activity;
    }
}
