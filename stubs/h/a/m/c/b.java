// h.a.m.c.b: stands in for RxJava 3's Disposable; working replacement (adapts RxJava 2 disposables).
package h.a.m.c;

public interface b {
    void d();

    boolean g();

    static b of(io.reactivex.disposables.Disposable rx) {
        return new b() {
            @Override
            public void d() {
                rx.dispose();
            }

            @Override
            public boolean g() {
                return rx.isDisposed();
            }
        };
    }
}
