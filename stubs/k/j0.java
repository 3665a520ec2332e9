// k.j0: stands in for OkHttp's Response (status line only); working replacement.
package k;

public final class j0 {
    public final int code;
    /** the HTTP status message */
    public final String q;

    public j0(int code, String message) {
        this.code = code;
        this.q = message;
    }
}
