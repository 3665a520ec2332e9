/*
 * Dialog click handler that asks the held activity to requestPermissions for the list given at
 * construction, whichever button was pressed.
 */
package app.permission.core;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.List;

public class RationaleClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    public final List<String> permissions;


    public RationaleClickListener(TedPermissionActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.requestPermissions(permissions);
    }
}
