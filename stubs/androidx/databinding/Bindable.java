// Stands in for androidx.databinding.Bindable: plain stand-in, a marker annotation.
package androidx.databinding;

public @interface Bindable {
}
