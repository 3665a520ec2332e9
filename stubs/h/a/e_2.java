// h.a.e_2: stands in for RxJava 2's SingleEmitter (also the subscriber of h.a.d_2); working replacement.
package h.a;

public interface e_2<T> {
    void b(T value);

    void onError(Throwable error);
}
