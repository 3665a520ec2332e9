/*
 * Scanner client whose callbacks are both empty; a scan can run without any reaction to connection
 * or completion.
 */
package app.ads;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyMediaScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
    @Override
    public void onMediaScannerConnected() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
