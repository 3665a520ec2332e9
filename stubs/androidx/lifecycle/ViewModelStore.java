// Stands in for androidx.lifecycle.ViewModelStore: working replacement, the keyed map callers fill; AppCompatActivity clears it.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    public final HashMap<String, ViewModel> map = new HashMap<>();
}
