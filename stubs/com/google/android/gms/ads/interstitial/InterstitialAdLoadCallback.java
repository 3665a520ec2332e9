// Stands in for Google Mobile Ads' InterstitialAdLoadCallback: plain stand-in, an AdLoadCallback for interstitials.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
