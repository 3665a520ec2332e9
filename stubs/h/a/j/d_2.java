// h.a.j.d_2: stands in for RxJava 2's UndeliverableException; working replacement.
package h.a.j;

public final class d_2 extends IllegalStateException {
    public d_2(Throwable cause) {
        super("The exception could not be delivered to the consumer", cause);
    }
}
