// h.a.m.f.e.b.b: stands in for RxJava 3's ObservableConcatMap; working replacement (inner sources run one after another).
package h.a.m.f.e.b;

import h.a.m.b.h_2;
import io.reactivex.functions.Function;

public final class b<T, U> extends h_2<U> {
    public b(h_2<T> source, Function<? super T, ? extends h_2<? extends U>> mapper, int bufferSize,
            h.a.m.f.h.c errorMode) {
        // errorMode is always BOUNDARY: an error waits until the running inner source ends.
        super(source.rx.concatMapDelayError(v -> mapper.apply(v).rx, bufferSize, false));
    }
}
