// Stands in for Retrofit's Response: working replacement.
package retrofit2;

public final class Response<T> {
    private final okhttp3.Response rawResponse;
    private final T body;

    Response(okhttp3.Response rawResponse, T body) {
        this.rawResponse = rawResponse;
        this.body = body;
    }

    public okhttp3.Response raw() {
        return rawResponse;
    }

    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    /** null unless successful */
    public T body() {
        return body;
    }
}
