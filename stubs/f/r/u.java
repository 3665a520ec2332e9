// Stands in for androidx.lifecycle.ViewModelProvider.KeyedFactory (R8 name f.r.u, create renamed a): plain stand-in, the abstract type.
package f.r;

public abstract class u extends v implements t {
    public abstract <T extends s> T a(String key, Class<T> modelClass);
}
