/*
 * Caches at most one loaded primary interstitial in static fields shared across the app.
 * loadInterstitial sends a request only when no ad is cached and none is in flight.
 * AdReloadCallback empties the cache on show and calls loadInterstitial again on dismissal.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdHolder {
    public static InterstitialAd interstitialAd = null;
    public static boolean loading;

    public static void loadInterstitial(Context context) {
        // loading is set before the asynchronous load starts, so calls made during the request
        // return without sending another.
        if (interstitialAd == null && !loading) {
            loading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(
                    context,
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                            loading = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // On failure the cache stays null and the flag clears, so the next
                            // call retries.
                            loading = false;
                        }
                    });
        }
    }
}
