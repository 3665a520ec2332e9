// Stands in for TedOnActivityResult's ProxyActivity: working replacement, starts the queued intent for a result and hands the result to the request's listener.
package com.gun0912.tedonactivityresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.result.model.ActivityResultRequest;

import java.util.Deque;

public class ProxyActivity extends Activity {
    public static Deque<ActivityResultRequest> activityRequestStack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) startActivityForResult(activityRequestStack.peek().intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityRequestStack.pop().listener.onActivityResult(resultCode, data);
        finish();
    }
}
