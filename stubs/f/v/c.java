// f.v.c: stands in for Room's DatabaseConfiguration; working replacement.
package f.v;

import android.content.Context;
import java.util.List;

public final class c {
    public final Context b;
    public final String c;
    public final List<j_2.b> callbacks;

    public c(Context context, String name, List<j_2.b> callbacks) {
        this.b = context;
        this.c = name;
        this.callbacks = callbacks;
    }
}
