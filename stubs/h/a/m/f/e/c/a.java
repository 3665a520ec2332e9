// h.a.m.f.e.c.a: stands in for RxJava 3's SingleCreate and its emitter a_2; working replacement.
package h.a.m.f.e.c;

import h.a.m.b.SingleOnSubscribe;
import h.a.m.b.m_2;
import java.util.concurrent.atomic.AtomicReference;

public final class a<T> extends h.a.m.b.k_2<T> {
    public a(SingleOnSubscribe<T> source) {
        super(io.reactivex.Single.create(rx -> {
            a_2<T> emitter = new a_2<>(new m_2<T>() {
                @Override
                public void e(h.a.m.c.b d) {
                }

                @Override
                public void b(T value) {
                    rx.onSuccess(value);
                }

                @Override
                public void a(Throwable error) {
                    rx.onError(error);
                }
            });
            rx.setCancellable(emitter::d);
            source.subscribe(emitter);
        }));
    }

    // The emitter: delivers at most one terminal event to its observer.
    public static final class a_2<T> extends AtomicReference<h.a.m.c.b> implements h.a.m.c.b {
        private final m_2<? super T> downstream;

        public a_2(m_2<? super T> downstream) {
            this.downstream = downstream;
        }

        public void onSuccess(T value) {
            if (getAndSet(h.a.m.f.a.a.DISPOSED) != h.a.m.f.a.a.DISPOSED) downstream.b(value);
        }

        /** tryOnError: false when already terminated or disposed. */
        public boolean b(Throwable error) {
            if (getAndSet(h.a.m.f.a.a.DISPOSED) == h.a.m.f.a.a.DISPOSED) return false;
            downstream.a(error);
            return true;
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
}
