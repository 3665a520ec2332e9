/*
 * Pairs an intent to launch with the listener that should get its result; ProxyActivityLauncher
 * pushes these onto ProxyActivity's static stack.
 */
package app.result.model;

import android.content.Intent;

import app.result.listener.ActivityResultListener;

public class ActivityResultRequest {
    public Intent intent;
    public ActivityResultListener listener;

    public ActivityResultRequest(Intent intent, ActivityResultListener listener) {
        this.intent = intent;
        this.listener = listener;
    }
}
