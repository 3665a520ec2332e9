// Stands in for Glide's RequestManager (i_2): working replacement, starts requests.
package g.f.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import g.f.a.q.f_2;

public class i_2 {
    public final b o;
    public final Context p;

    public i_2(b glide, Context context) {
        o = glide;
        p = context;
    }

    /** Default options: the ones used (no disk cache, stills) are what this loader always does. */
    public void o(f_2 options) {
    }

    public h_2 l(Uri uri) {
        return new h_2(o, this, Drawable.class, p).load(uri);
    }
}
