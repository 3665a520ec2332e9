// h.a.m.b.SingleOnSubscribe: stands in for RxJava 3's SingleOnSubscribe; working replacement.
package h.a.m.b;

public interface SingleOnSubscribe<T> {
    void subscribe(h.a.m.f.e.c.a.a_2<T> emitter) throws Exception;
}
