package d.a;

import java.io.Closeable;

/**
 * When f0 is first loaded, s.o and e0.o are passed to d_2.e along with their names.
 */
public abstract class f0 extends s implements Closeable {
    static {
        s.a baseKey = s.o;
        e0 safeCast = e0.o;
        j.o.b.d_2.e(baseKey, "baseKey");
        j.o.b.d_2.e(safeCast, "safeCast");
    }
}
