// Stands in for OkHttp's Response (status line only): working replacement.
package okhttp3;

public final class Response {
    private final int code;
    private final String message;

    public Response(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** true for a status of 200-299 */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    /** the HTTP status message */
    public String message() {
        return message;
    }
}
