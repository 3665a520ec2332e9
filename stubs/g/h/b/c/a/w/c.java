// Stands in for Google Mobile Ads' OnInitializationCompleteListener (w.c): plain stand-in.
package g.h.b.c.a.w;

public interface c {
    void a(b status);
}
