// Stands in for androidx.core.content.ContextCompat: working replacement.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int getColor(Context context, int colorRes) {
        // Calls Context.getColor directly, which needs API 23.
        return context.getColor(colorRes);
    }
}
