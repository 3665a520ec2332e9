// Stands in for TedPermission's TedPermissionActivity: working replacement, requests the missing permissions and reports granted/denied to the listener on top of permissionListenerStack.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.permission.core.PermissionListener;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class TedPermissionActivity extends Activity {
    public static Deque<PermissionListener> permissionListenerStack;
    /** The package the permissions are for. */
    public String packageName;
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageName = getIntent().getStringExtra("package_name");
        permissions = getIntent().getStringArrayExtra("permissions");
        checkPermissions(false);
    }

    /** After coming back from a settings screen, what is still missing counts as denied. */
    public void checkPermissions(boolean fromActivityResult) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) needed.add(permission);
        }
        if (needed.isEmpty()) permissionResult(null);
        else if (fromActivityResult) permissionResult(needed);
        else requestPermissions(needed);
    }

    public void requestPermissions(List<String> needed) {
        requestPermissions(needed.toArray(new String[0]), 10);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < requested.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(requested[i]);
        }
        permissionResult(denied);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        checkPermissions(true);
    }

    /** Finishes and tells the listener on top of permissionListenerStack; null or empty means all granted. */
    public void permissionResult(List<String> denied) {
        finish();
        if (permissionListenerStack == null) return;
        PermissionListener listener = permissionListenerStack.pop();
        if (permissionListenerStack.isEmpty()) permissionListenerStack = null;
        if (denied == null || denied.isEmpty()) listener.onPermissionGranted();
        else listener.onPermissionDenied(denied);
    }
}
