// Stands in for Lottie's ImageAssetDelegate: plain stand-in, fetches an asset's bitmap.
package com.airbnb.lottie;

import android.graphics.Bitmap;

public interface ImageAssetDelegate {
    Bitmap fetchBitmap(LottieImageAsset asset);
}
