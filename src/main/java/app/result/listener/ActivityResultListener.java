package app.result.listener;

import android.content.Intent;

/** Receives the result of the request ProxyActivity launched for it. */
public interface ActivityResultListener {
    void onActivityResult(int resultCode, Intent data);
}
