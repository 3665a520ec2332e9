// h.a.m.b.h_2: stands in for RxJava 3's ObservableSource/Observable; working replacement running on RxJava 2.
package h.a.m.b;

public class h_2<T> {
    public final io.reactivex.Observable<T> rx;

    public h_2(io.reactivex.Observable<T> rx) {
        this.rx = rx;
    }

    /** observeOn */
    public h_2<T> d(j_2 scheduler) {
        return new h_2<>(rx.observeOn(scheduler.rx));
    }

    /** subscribe(observer) */
    public void b(h.a.m.g.a<? super T> observer) {
        rx.subscribe(observer);
    }
}
