/*
 * Opens this app's details page in system settings when a dialog button is clicked. The page is
 * started through the given TedPermissionActivity, so its result comes back to that activity.
 */
package app.permission.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.gun0912.tedpermission.TedPermissionActivity;

public class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;

    public AppSettingsClickListener(TedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The data URI is "package:" plus the activity's own package name. Request code 2000 is
        // what the activity's onActivityResult receives once the settings screen returns.
        activity.startActivityForResult(new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + activity.getPackageName())), 2000);
    }
}
