// Stands in for Google Mobile Ads' InitializationStatus (w.b): plain stand-in, carries nothing.
package g.h.b.c.a.w;

public class b {
}
