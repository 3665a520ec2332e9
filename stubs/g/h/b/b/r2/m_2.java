// Stands in for two statics R8 merged under one name (m_2), ExoPlayer's Assertions.checkState and MobileAds.initialize: plain stand-in (init only reports a status on main).
package g.h.b.b.r2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g.h.b.c.a.w.b;
import g.h.b.c.a.w.c;

public final class m_2 {
    public static void g(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void s(Context context, c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b()));
    }
}
