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

    /** setOnce: stores d, or disposes it when the field is already set. */
    public static boolean i(AtomicReference<h.a.m.c.b> field, h.a.m.c.b d) {
        if (field.compareAndSet(null, d)) return true;
        d.d();
        if (field.get() != DISPOSED) h.a.m.h.a.E(new IllegalStateException("Disposable already set!"));
        return false;
    }

    public static void dispose(AtomicReference<h.a.m.c.b> field) {
        h.a.m.c.b old = field.getAndSet(DISPOSED);
        if (old != null && old != DISPOSED) old.d();
    }
}
