// Stands in for androidx.core.content.ContextCompat (R8 name f.i.c.a): working replacement (checkSelfPermission a, getColor b).
package f.i.c;

import android.content.Context;
import android.os.Process;

public class a {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
