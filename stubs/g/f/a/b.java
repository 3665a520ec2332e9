// Stands in for Glide's entry class (b): working replacement, hands out request managers.
package g.f.a;

import android.content.Context;
import android.view.View;

public class b {
    private static final b INSTANCE = new b();

    public static i_2 e(Context context) {
        return new i_2(INSTANCE, context);
    }

    public static i_2 f(View view) {
        return new i_2(INSTANCE, view.getContext());
    }
}
