// Stands in for Google Mobile Ads' MobileAds.initialize (m_2.s): plain stand-in, init only reports a status on main.
package g.h.b.b.r2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g.h.b.c.a.w.b;
import g.h.b.c.a.w.c;

public final class m_2 {
    public static void s(Context context, c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b()));
    }
}
