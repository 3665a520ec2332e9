// Stands in for androidx.lifecycle.Observer: plain stand-in, the interface.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
