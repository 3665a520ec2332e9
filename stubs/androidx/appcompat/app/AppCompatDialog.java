// Stands in for androidx.appcompat.app.AppCompatDialog: working replacement, shares f.b.c.r.
package androidx.appcompat.app;

import android.content.Context;

public class AppCompatDialog extends f.b.c.r {
    public AppCompatDialog(Context context) {
        super(context, 0);
    }

    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
    }
}
