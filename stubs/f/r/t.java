// Stands in for androidx.lifecycle.ViewModelProvider.Factory (R8 name f.r.t, create renamed a): plain stand-in, the interface.
package f.r;

public interface t {
    <T extends s> T a(Class<T> modelClass);
}
