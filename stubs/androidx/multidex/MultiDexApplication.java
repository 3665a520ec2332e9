// Stands in for androidx.multidex.MultiDexApplication: plain stand-in, the platform Application (no multidex on the JVM).
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
