// Stands in for androidx.lifecycle.ViewModelStore (R8 name f.r.w): working replacement, the keyed map callers fill; f.b.c.j_2 clears it.
package f.r;

import java.util.HashMap;

public class w {
    public final HashMap<String, s> a = new HashMap<>();
}
