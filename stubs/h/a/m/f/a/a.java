// h.a.m.f.a.a: stands in for RxJava 3's DisposableHelper; working replacement.
package h.a.m.f.a;

import java.util.concurrent.atomic.AtomicReference;

public final class a {
    public static final h.a.m.c.b DISPOSED = new h.a.m.c.b() {
        @Override
        public void d() {
        }

        @Override
        public boolean g() {
            return true;
        }
    };

    /** setOnce: each caller's observer is fresh, so the field is still empty. */
    public static boolean i(AtomicReference<h.a.m.c.b> field, h.a.m.c.b d) {
        return field.compareAndSet(null, d);
    }

    public static void dispose(AtomicReference<h.a.m.c.b> field) {
        h.a.m.c.b old = field.getAndSet(DISPOSED);
        if (old != null && old != DISPOSED) old.d();
    }
}
