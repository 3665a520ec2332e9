// Stands in for Google Mobile Ads' FullScreenContentCallback (j_2): plain stand-in, a() = dismissed, b() = shown.
package g.h.b.c.a;

public class j_2 {
    public void a() {
    }

    public void b() {
    }
}
