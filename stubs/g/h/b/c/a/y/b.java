// Stands in for Google Mobile Ads' InterstitialAdLoadCallback (y.b): plain stand-in, b(ad) = loaded, a(error) = failed.
package g.h.b.c.a.y;

import g.h.b.c.a.k_2;

public abstract class b {
    public abstract void b(Object ad);

    public abstract void a(k_2 error);
}
