// h.a.m.f.e.c.b: stands in for RxJava 3's SingleFromCallable; working replacement (a throw or a null result is an error).
package h.a.m.f.e.c;

import java.util.concurrent.Callable;

public final class b<T> extends h.a.m.b.k_2<T> {
    public b(Callable<? extends T> callable) {
        super(io.reactivex.Single.fromCallable(callable));
    }
}
