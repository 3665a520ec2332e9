// Stands in for androidx.databinding.DataBindingComponent under its R8 name f.l.c: plain stand-in, a marker interface.
package f.l;

import androidx.databinding.DataBindingComponent;

public interface c extends DataBindingComponent {
}
