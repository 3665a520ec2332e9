// Stands in for ExoPlayer's C (constants): plain stand-in, the one constant the code names.
package com.google.android.exoplayer2;

public final class C {
    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2;
}
