// Stands in for OkHttp's ResponseBody: working replacement streaming a live HTTP connection.
package okhttp3;

import java.io.InputStream;

public class ResponseBody {
    private final long contentLength;
    private final InputStream stream;

    public ResponseBody(long contentLength, InputStream stream) {
        this.contentLength = contentLength;
        this.stream = stream;
    }

    /** -1 when unknown */
    public long contentLength() {
        return contentLength;
    }

    public InputStream byteStream() {
        return stream;
    }
}
