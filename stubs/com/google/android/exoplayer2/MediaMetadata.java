// Stands in for ExoPlayer's MediaMetadata: plain stand-in, a parameter type only.
package com.google.android.exoplayer2;

public class MediaMetadata {
}
