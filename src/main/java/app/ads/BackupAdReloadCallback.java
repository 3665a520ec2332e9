package app.ads;

import android.app.Activity;

/**
 * Attached to the backup interstitial before it is shown. One handler clears the held backup ad;
 * the other reloads it.
 */
public final class BackupAdReloadCallback extends g.h.b.c.a.j_2 {
    public final Activity activity;

    @Override
    public void b() {
        BackupInterstitialAdHolder.interstitialAd = null;
    }

    @Override
    public void a() {
        Activity activity = this.activity;
        // Reloads only when no backup ad is held and none is loading.
        if (BackupInterstitialAdHolder.interstitialAd == null && !BackupInterstitialAdHolder.loading) {
            BackupInterstitialAdHolder.loadInterstitial(activity);
        }
    }

    public BackupAdReloadCallback(Activity activity) {
        this.activity = activity;
    }
}
