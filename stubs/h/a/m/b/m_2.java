// h.a.m.b.m_2: stands in for RxJava 3's SingleObserver; working replacement.
package h.a.m.b;

public interface m_2<T> {
    void e(h.a.m.c.b d);

    void b(T value);

    void a(Throwable error);
}
