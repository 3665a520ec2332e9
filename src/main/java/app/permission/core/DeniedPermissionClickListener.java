/*
 * Dialog click handler that hands a fixed list of permissions to the activity's permissionResult.
 * The list is captured at construction, not read at click time, and the pressed button is ignored.
 */
package app.permission.core;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.List;

public class DeniedPermissionClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    public final List<String> permissions;

    public DeniedPermissionClickListener(TedPermissionActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.permissionResult(permissions);
    }
}
