// h.a.m.f.e.b.c: stands in for RxJava 3's ObservableCreate; working replacement over RxJava 2's create.
package h.a.m.f.e.b;

import h.a.m.b.f_2;
import h.a.m.b.g_2;
import h.a.m.b.h_2;

public final class c<T> extends h_2<T> {
    public c(g_2<T> source) {
        super(io.reactivex.Observable.create(emitter -> source.a(new f_2<T>() {
            @Override
            public void c(T value) {
                emitter.onNext(value);
            }

            @Override
            public void a() {
                emitter.onComplete();
            }

            @Override
            public void b(Throwable error) {
                emitter.onError(error);
            }
        })));
    }
}
