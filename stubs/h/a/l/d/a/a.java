// h.a.l.d.a.a: stands in for RxJava 2's ObservableSingleSingle (singleOrError); working replacement.
package h.a.l.d.a;

import h.a.e_2;
import java.util.NoSuchElementException;

public final class a<T> extends h.a.d_2<T> {
    private final h.a.o.a<T> source;
    private final T defaultValue;

    public a(h.a.o.a<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribe(e_2<? super T> observer) {
        source.subscribe(new h.a.o.a<T>() {
            T value;
            boolean done;

            @Override
            public void onNext(T v) {
                if (done) return;
                if (value == null) {
                    value = v;
                } else {
                    done = true;
                    observer.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (!done) {
                    done = true;
                    observer.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if (done) return;
                done = true;
                T v = value != null ? value : defaultValue;
                if (v != null) observer.b(v);
                else observer.onError(new NoSuchElementException());
            }
        });
    }
}
