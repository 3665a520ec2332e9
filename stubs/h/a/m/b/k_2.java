// h.a.m.b.k_2: stands in for RxJava 3's Single; working replacement running on RxJava 2's Single.
package h.a.m.b;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class k_2<T> {
    public final io.reactivex.Single<T> rx;

    public k_2(io.reactivex.Single<T> rx) {
        this.rx = rx;
    }

    /** subscribeOn */
    public k_2<T> f(j_2 scheduler) {
        return new k_2<>(rx.subscribeOn(scheduler.rx));
    }

    /** observeOn */
    public k_2<T> a(j_2 scheduler) {
        return new k_2<>(rx.observeOn(scheduler.rx));
    }

    /** subscribe(observer) */
    public void d(m_2<? super T> observer) {
        rx.subscribe(new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.e(h.a.m.c.b.of(d));
            }

            @Override
            public void onSuccess(T value) {
                observer.b(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.a(error);
            }
        });
    }

    /** subscribe(): the value is dropped, an error goes to the plugin handler. */
    public void b() {
        rx.subscribe(value -> { }, h.a.m.h.a::E);
    }
}
