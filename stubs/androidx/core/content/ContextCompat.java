// Stands in for androidx.core.content.ContextCompat: working replacement, shares f.i.c.a.
package androidx.core.content;

import android.content.Context;

public class ContextCompat extends f.i.c.a {
    public static int checkSelfPermission(Context context, String permission) {
        return a(context, permission);
    }
}
