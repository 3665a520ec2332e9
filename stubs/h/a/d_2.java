// h.a.d_2: stands in for RxJava 2's Single; working replacement (subscribers get one value or one error).
package h.a;

public abstract class d_2<T> {
    public abstract void subscribe(e_2<? super T> observer);
}
