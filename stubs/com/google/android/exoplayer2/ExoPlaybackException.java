// Stands in for ExoPlayer's ExoPlaybackException: plain stand-in, a parameter type only.
package com.google.android.exoplayer2;

public class ExoPlaybackException {
}
