// Stands in for androidx.appcompat.app.AppCompatDialog (R8 name f.b.c.r): working replacement, a platform Dialog without a title bar.
package f.b.c;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class r extends Dialog {
    public r(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
