// Stands in for kotlin.jvm.internal.Lambda (R8 name j.o.b.e_2): plain stand-in, the base class (arity unused).
package j.o.b;

public abstract class e_2 {
    public e_2(int arity) {
    }
}
