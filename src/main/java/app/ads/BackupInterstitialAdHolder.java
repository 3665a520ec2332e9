package app.ads;

import android.content.Context;

/**
 * Same as InterstitialAdHolder, but with its own static ad and flag, so the two loads never block
 * each other.
 */
public class BackupInterstitialAdHolder {
    public static g.h.b.c.a.y.a interstitialAd = null;
    public static boolean loading;

    public static void loadInterstitial(Context context) {
        // The loading flag blocks overlapping requests. Both callbacks clear it so that a failed
        // load can be retried.
        if (interstitialAd == null && !loading) {
            loading = true;
            g.h.b.c.a.e_2 adRequest = new g.h.b.c.a.e_2(new g.h.b.c.a.e_2.a());
            g.h.b.c.a.y.a.a(
                    context, "YOUR_BACKUP_INTERSTITIAL_AD_UNIT_ID",
                    adRequest,
                    new g.h.b.c.a.y.b() {
                        @Override
                        public void b(Object p0) {
                            interstitialAd = (g.h.b.c.a.y.a) p0;
                            loading = false;
                        }

                        @Override
                        public void a(g.h.b.c.a.k_2 loadAdError) {
                            loading = false;
                        }
                    });
        }
    }
}
