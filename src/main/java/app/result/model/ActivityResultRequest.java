package app.result.model;

import android.content.Intent;

import app.result.listener.ActivityResultListener;

/**
 * Pairs the intent to launch with the listener that should get its result.
 */
public class ActivityResultRequest {
    public Intent intent;
    public ActivityResultListener launcher;

    public ActivityResultRequest(Intent intent, ActivityResultListener launcher) {
        this.intent = intent;
        this.launcher = launcher;
    }
}
