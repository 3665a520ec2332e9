// Stands in for ExoPlayer's TrackSelectionArray: plain stand-in, a parameter type only.
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
