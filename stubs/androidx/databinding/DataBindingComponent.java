// Stands in for androidx.databinding.DataBindingComponent: plain stand-in, a marker interface (always null at run time).
package androidx.databinding;

public interface DataBindingComponent {
}
