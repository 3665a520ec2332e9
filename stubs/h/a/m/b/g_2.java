// h.a.m.b.g_2: stands in for RxJava 3's ObservableOnSubscribe; working replacement.
package h.a.m.b;

public interface g_2<T> {
    void a(f_2<T> emitter) throws Exception;
}
