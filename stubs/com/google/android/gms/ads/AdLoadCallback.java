// Stands in for Google Mobile Ads' AdLoadCallback: plain stand-in, both callbacks do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
