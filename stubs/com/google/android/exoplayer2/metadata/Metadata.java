// Stands in for ExoPlayer's Metadata: plain stand-in, a type argument only.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
