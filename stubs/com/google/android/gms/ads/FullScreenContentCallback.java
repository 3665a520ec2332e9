// Stands in for Google Mobile Ads' FullScreenContentCallback: plain stand-in, both callbacks do nothing unless overridden.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
