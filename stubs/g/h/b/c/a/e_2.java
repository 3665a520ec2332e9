// Stands in for Google Mobile Ads' AdRequest (e_2) and its Builder (e_2.a): plain stand-in, carries nothing.
package g.h.b.c.a;

public class e_2 {
    public e_2(a builder) {
    }

    public static class a {
    }
}
