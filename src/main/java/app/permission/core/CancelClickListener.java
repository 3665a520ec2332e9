/*
 * Dialog click handler that calls checkPermissions(false) on the TedPermissionActivity held since
 * construction, ignoring which button was pressed.
 */
package app.permission.core;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;

    public CancelClickListener(TedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.checkPermissions(false);
    }
}
