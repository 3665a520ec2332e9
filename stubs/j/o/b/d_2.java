// Stands in for kotlin.jvm.internal.Intrinsics (R8 name j.o.b.d_2): working replacement of the null check e.
package j.o.b;

public class d_2 {
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
