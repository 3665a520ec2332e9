// h.a.m.e.b: stands in for RxJava 3's BiConsumer; working replacement.
package h.a.m.e;

public interface b<T1, T2> {
    void a(T1 t1, T2 t2) throws Throwable;
}
