// Stands in for androidx.multidex.MultiDexApplication (R8 name f.t.b): plain stand-in, the platform Application (no multidex on the JVM).
package f.t;

import android.app.Application;

public class b extends Application {
}
