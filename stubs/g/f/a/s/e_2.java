// Stands in for Glide's Executors (e_2): working replacement, a runs commands on the main looper.
package g.f.a.s;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
