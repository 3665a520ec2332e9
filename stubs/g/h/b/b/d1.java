// Stands in for ExoPlayer's MediaItem (d1) and its Builder (d1.c): plain stand-in, keeps the uri.
package g.h.b.b;

import android.net.Uri;

public final class d1 {
    public final Uri uri;

    d1(Uri uri) {
        this.uri = uri;
    }

    public static final class c {
        public Uri b;

        public d1 a() {
            return new d1(b);
        }
    }
}
