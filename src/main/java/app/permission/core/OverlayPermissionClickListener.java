/*
 * Dialog click handler that opens the system screen for managing draw-over-other-apps permission
 * for this app. The screen is started through the held TedPermissionActivity with request code 31,
 * so that activity gets the result.
 */
package app.permission.core;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.gun0912.tedpermission.TedPermissionActivity;

public class OverlayPermissionClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public OverlayPermissionClickListener(TedPermissionActivity activity) {
        this.activity = activity;
    }

    /**
     * ACTION_MANAGE_OVERLAY_PERMISSION exists only from API 23, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The URI takes the package name from the activity's packageName field, not from
        // getPackageName().
        Uri uri = Uri.fromParts("package", activity.packageName, null);
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
        activity.startActivityForResult(intent, 31);
    }
}
