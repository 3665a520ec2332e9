// h.a.m.f.e.b.i_2: stands in for RxJava 3's ObservableSubscribeOn; working replacement.
package h.a.m.f.e.b;

public final class i_2<T> extends h.a.m.b.h_2<T> {
    public i_2(h.a.m.b.h_2<T> source, h.a.m.b.j_2 scheduler) {
        super(source.rx.subscribeOn(scheduler.rx));
    }
}
