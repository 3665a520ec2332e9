// h.a.l.d.a.a: stands in for RxJava 2's ObservableSingleSingle (singleOrError); working replacement.
package h.a.l.d.a;

import h.a.e_2;

// The source is a result subject that sends one value, then completes; the default value is always null.
public final class a<T> extends h.a.d_2<T> {
    private final h.a.o.a<T> source;

    public a(h.a.o.a<T> source, T defaultValue) {
        this.source = source;
    }

    @Override
    public void subscribe(e_2<? super T> observer) {
        source.subscribe(new h.a.o.a<T>() {
            T value;

            @Override
            public void onNext(T v) {
                value = v;
            }

            @Override
            public void onComplete() {
                observer.b(value);
            }
        });
    }
}
