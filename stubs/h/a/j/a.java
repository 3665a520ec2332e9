// h.a.j.a: stands in for an RxJava 2 "bug" exception type (CompositeException family); working replacement.
package h.a.j;

public class a extends RuntimeException {
}
