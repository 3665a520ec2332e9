// Stands in for Lottie's LottieOnCompositionLoadedListener: plain stand-in.
package com.airbnb.lottie;

public interface LottieOnCompositionLoadedListener {
    void onCompositionLoaded(LottieComposition composition);
}
