// Stands in for ExoPlayer's MediaItem and its Builder: plain stand-in, keeps the uri.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    /** Null when the item was built without a uri. */
    public final PlaybackProperties playbackProperties;

    MediaItem(Uri uri) {
        playbackProperties = uri == null ? null : new PlaybackProperties(uri);
    }

    public static final class PlaybackProperties {
        public final Uri uri;

        PlaybackProperties(Uri uri) {
            this.uri = uri;
        }
    }

    public static final class Builder {
        private Uri uri;

        public Builder setUri(String uri) {
            return setUri(uri == null ? null : Uri.parse(uri));
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri);
        }
    }
}
