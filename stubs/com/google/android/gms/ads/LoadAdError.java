// Stands in for Google Mobile Ads' LoadAdError: plain stand-in, a parameter type only.
package com.google.android.gms.ads;

public class LoadAdError {
}
