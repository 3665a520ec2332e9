// h.a.m.f.d.d_2: stands in for RxJava 3's BiConsumerSingleObserver; working replacement.
package h.a.m.f.d;

import h.a.m.b.m_2;
import io.reactivex.exceptions.CompositeException;
import java.util.concurrent.atomic.AtomicReference;

public class d_2<T> extends AtomicReference<h.a.m.c.b> implements m_2<T>, h.a.m.c.b {
    private final h.a.m.e.b<? super T, ? super Throwable> callback;

    public d_2(h.a.m.e.b<? super T, ? super Throwable> callback) {
        this.callback = callback;
    }

    @Override
    public void e(h.a.m.c.b d) {
        h.a.m.f.a.a.i(this, d);
    }

    @Override
    public void b(T value) {
        lazySet(h.a.m.f.a.a.DISPOSED);
        try {
            callback.a(value, null);
        } catch (Throwable t) {
            h.a.m.h.a.E(t);
        }
    }

    @Override
    public void a(Throwable error) {
        lazySet(h.a.m.f.a.a.DISPOSED);
        try {
            callback.a(null, error);
        } catch (Throwable t) {
            h.a.m.h.a.E(new CompositeException(error, t));
        }
    }

    @Override
    public void d() {
        h.a.m.f.a.a.dispose(this);
    }

    @Override
    public boolean g() {
        return get() == h.a.m.f.a.a.DISPOSED;
    }
}
