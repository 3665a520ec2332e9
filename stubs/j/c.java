// Stands in for kotlin.Lazy (R8 name j.c): plain stand-in, the interface; h.a.m.h.a.A supplies the caching value.
package j;

public interface c<T> {
    T getValue();
}
