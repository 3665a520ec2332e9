// Stands in for Google Mobile Ads' LoadAdError (k_2): plain stand-in.
package g.h.b.c.a;

public class k_2 {
}
