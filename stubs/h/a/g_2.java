// h.a.g_2: stands in for RxJava 2's SingleOnSubscribe; working replacement.
package h.a;

public interface g_2<T> {
    void subscribe(e_2<T> emitter);
}
