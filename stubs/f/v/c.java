// f.v.c: stands in for Room's DatabaseConfiguration; working replacement.
package f.v;

import android.content.Context;
import java.util.List;

public final class c {
    public final Context b;
    public final String c;
    public final List<j_2.b> callbacks;
    public final boolean requireMigration;
    public final boolean allowDestructiveDowngrade;

    public c(Context context, String name, List<j_2.b> callbacks, boolean requireMigration,
            boolean allowDestructiveDowngrade) {
        this.b = context;
        this.c = name;
        this.callbacks = callbacks;
        this.requireMigration = requireMigration;
        this.allowDestructiveDowngrade = allowDestructiveDowngrade;
    }
}
