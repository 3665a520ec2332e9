// Stands in for kotlin.jvm.functions.Function1 (R8 name j.o.a.b, invoke renamed a): plain stand-in, the interface (erased signature).
package j.o.a;

public interface b<P, R> {
    Object a(Object p);
}
