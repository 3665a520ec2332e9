// Stands in for androidx.lifecycle.ViewModelProvider.OnRequeryFactory (R8 name f.r.v): plain stand-in, a type only.
package f.r;

public class v {
}
