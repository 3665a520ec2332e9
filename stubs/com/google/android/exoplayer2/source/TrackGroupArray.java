// Stands in for ExoPlayer's TrackGroupArray: plain stand-in, a parameter type only.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
