// f.v.p.b: stands in for Room's EmptyResultSetException; working replacement.
package f.v.p;

public class b extends RuntimeException {
    public b(String message) {
        super(message);
    }
}
