/*
 * Callable that saves a file to shared media storage and returns its Uri. API 29 (Q) and newer use
 * Helper.saveToMediaStore; older versions use Helper.saveToExternalStorage.
 */
package app.ads;

import android.net.Uri;
import android.os.Build;

import com.jaltenor.utils.Helper;

import java.util.concurrent.Callable;

public final class MediaUriCallable implements Callable {
    public final String path;
    public final String name;
    public final String mimeType;

    @Override
    public Object call() {
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = Helper.saveToMediaStore(path, name, mimeType);
            } else {
                uri = Helper.saveToExternalStorage(path, name, mimeType);
            }
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public MediaUriCallable(String path, String name, String mimeType) {
        this.path = path;
        this.name = name;
        this.mimeType = mimeType;
    }
}
