// Stands in for kotlin.coroutines.CoroutineContext and its Element (R8 names j.m.f_2, j.m.f_2.a): plain stand-in, marker interfaces.
package j.m;

public interface f_2 {
    interface a {
    }
}
