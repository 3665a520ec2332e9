// h.a.m.f.e.b.f_2: stands in for RxJava 3's ObservableFromArray; working replacement.
package h.a.m.f.e.b;

public final class f_2<T> extends h.a.m.b.h_2<T> {
    public f_2(T[] items) {
        super(io.reactivex.Observable.fromArray(items));
    }
}
