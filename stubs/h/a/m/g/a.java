// h.a.m.g.a: stands in for RxJava 3's DisposableObserver; working replacement over RxJava 2's.
package h.a.m.g;

public abstract class a<T> extends io.reactivex.observers.DisposableObserver<T> implements h.a.m.c.b {
    /** onNext */
    public abstract void f(T value);

    /** onError */
    public abstract void a(Throwable error);

    /** onComplete */
    public abstract void c();

    @Override
    public final void onNext(T value) {
        f(value);
    }

    @Override
    public final void onError(Throwable error) {
        a(error);
    }

    @Override
    public final void onComplete() {
        c();
    }

    @Override
    public final void d() {
        dispose();
    }

    @Override
    public final boolean g() {
        return isDisposed();
    }
}
