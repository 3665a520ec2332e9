// k.k0: stands in for OkHttp's ResponseBody (obfuscated name); working replacement (see okhttp3.ResponseBody).
package k;

import java.io.InputStream;

public abstract class k0 {
    /** contentLength, -1 when unknown */
    public abstract long a();

    /** source */
    public abstract Source g();

    public interface Source {
        /** inputStream */
        InputStream m0();
    }
}
