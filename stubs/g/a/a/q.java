// Stands in for Lottie's LottieOnCompositionLoadedListener (q): plain stand-in.
package g.a.a;

public interface q {
    void a(g_2 composition);
}
