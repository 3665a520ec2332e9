// f.v.p.c: stands in for Room's RxRoom; working replacement (each subscription runs the callable once).
package f.v.p;

import java.util.concurrent.Callable;

public final class c {
    /** createSingle */
    public static <T> h.a.m.b.k_2<T> a(Callable<T> callable) {
        return new h.a.m.f.e.c.b<>(callable);
    }
}
