// Room's RxRoom (room-rxjava3); working replacement (each subscription runs the callable once).
package androidx.room.rxjava3;

import java.util.concurrent.Callable;

public final class RxRoom {
    public static <T> h.a.m.b.k_2<T> createSingle(Callable<T> callable) {
        return new h.a.m.f.e.c.b<>(callable);
    }
}
