// Stands in for ExoPlayer's EventListener default-method companion (p1): plain stand-in, every hook does nothing.
package g.h.b.b;

import g.h.b.b.o2.v0;
import g.h.b.b.q2.l_2;

import java.util.List;

public final class p1 {
    public static void a(o1.c l, o1 player, o1.d_2 events) {}
    public static void n(o1.c l) {}
    public static void b(o1.c l, boolean isPlaying) {}
    public static void i(o1.c l, int repeatMode) {}
    public static void c(o1.c l, boolean shuffleModeEnabled) {}
    public static void m(o1.c l, int reason) {}
    public static void o(o1.c l, boolean isLoading) {}
    public static void f(o1.c l, boolean playWhenReady, int reason) {}
    public static void k(o1.c l, boolean playWhenReady, int state) {}
    public static void q(o1.c l, c2 timeline, int reason) {}
    public static void d(o1.c l, d1 mediaItem, int reason) {}
    public static void g(o1.c l, m1 mediaMetadata) {}
    public static void j(o1.c l, r0 parameters) {}
    public static void p(o1.c l, List metadata) {}
    public static void l(o1.c l, o1.f_2 oldPosition, o1.f_2 newPosition, int reason) {}
    public static void r(o1.c l, v0 trackGroups, l_2 trackSelections) {}
    public static void e(o1.c l, e1 error) {}
}
