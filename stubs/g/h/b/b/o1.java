// Stands in for ExoPlayer's Player (o1) with its listener and value types: plain stand-in.
package g.h.b.b;

import g.h.b.b.o2.v0;
import g.h.b.b.q2.l_2;

import java.util.List;

public interface o1 {

    /** Player.EventListener: every callback is a no-op unless overridden. */
    interface c {
        default void Y(o1 player, d_2 events) {}
        default void b() {}
        default void K(int state) {}
        default void u(boolean isPlaying) {}
        default void g(int repeatMode) {}
        default void g0(boolean shuffleModeEnabled) {}
        default void q(int reason) {}
        default void S(boolean isLoading) {}
        default void L(boolean playWhenReady, int reason) {}
        default void j(boolean playWhenReady, int state) {}
        default void E(c2 timeline, int reason) {}
        default void w(d1 mediaItem, int reason) {}
        default void U(m1 mediaMetadata) {}
        default void r(r0 parameters) {}
        default void p(List metadata) {}
        default void e(f_2 oldPosition, f_2 newPosition, int reason) {}
        default void N(v0 trackGroups, l_2 trackSelections) {}
        default void P(e1 error) {}
    }

    /** Player.Listener. */
    interface e_2 extends c {}

    /** Player.Events. */
    final class d_2 {}

    /** Player.PositionInfo. */
    final class f_2 {}
}
