/*
 * Dialog click handler that starts a caller-supplied intent through the held activity with request
 * code 30, so the result returns to that activity.
 */
package app.permission.core;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

public class StartIntentClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public final Intent intent;

    public StartIntentClickListener(TedPermissionActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivityForResult(intent, 30);
    }
}
