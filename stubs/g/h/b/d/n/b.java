// Stands in for Material's MaterialAlertDialogBuilder (b): working replacement, the appcompat AlertDialog builder (f.b.c.g_2.a) whose setView (g) returns this type.
package g.h.b.d.n;

import android.content.Context;
import android.view.View;

import f.b.c.g_2;

public class b extends g_2.a {
    public b(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public b g(View view) {
        super.g(view);
        return this;
    }
}
