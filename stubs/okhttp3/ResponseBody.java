// okhttp3.ResponseBody: stands in for OkHttp's ResponseBody; working replacement streaming a live HTTP connection.
package okhttp3;

import java.io.InputStream;

public class ResponseBody extends k.k0 {
    private final long length;
    private final InputStream stream;

    public ResponseBody(long length, InputStream stream) {
        this.length = length;
        this.stream = stream;
    }

    @Override
    public long a() {
        return length;
    }

    @Override
    public Source g() {
        return () -> stream;
    }
}
