// Stands in for Google Mobile Ads' InterstitialAd (y.a): plain stand-in, no network or paid ad; a load yields a plain ad on main, showing it reports shown then dismissed on main.
package g.h.b.c.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g.h.b.c.a.e_2;
import g.h.b.c.a.j_2;
import g.h.b.c.a.k_2;

public class a {
    /** Test switch: when set, loads report an error instead of an ad. */
    public static boolean failLoads;
    private j_2 callback;

    public static void a(Context context, String adUnitId, e_2 request, b loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) loadCallback.a(new k_2());
            else loadCallback.b(new a());
        });
    }

    public void b(j_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.b();
            callback.a();
        });
    }
}
