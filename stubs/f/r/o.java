// Stands in for androidx.lifecycle.Observer (R8 name f.r.o, onChanged renamed a): plain stand-in, the interface.
package f.r;

public interface o<T> {
    void a(T value);
}
