// h.a.j.b: stands in for RxJava 2's OnErrorNotImplementedException; working replacement.
package h.a.j;

public class b extends RuntimeException {
}
