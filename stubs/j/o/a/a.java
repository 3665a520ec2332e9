// Stands in for kotlin.jvm.functions.Function0 (R8 name j.o.a.a, invoke renamed b): plain stand-in, the interface.
package j.o.a;

public interface a<R> {
    R b();
}
