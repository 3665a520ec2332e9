// h.a.m.b.f_2: stands in for RxJava 3's ObservableEmitter; working replacement.
package h.a.m.b;

public interface f_2<T> {
    /** onNext */
    void c(T value);

    /** onComplete */
    void a();

    /** onError */
    void b(Throwable error);
}
