// Stands in for TedPermission's TedPermissionActivity: working replacement, requests the missing permissions and reports granted/denied to the listener on top of N.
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
    public static Deque<PermissionListener> N;
    /** The package the permissions are for. */
    public String G;
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G = getIntent().getStringExtra("package_name");
        permissions = getIntent().getStringArrayExtra("permissions");
        w(false);
    }

    /** checkPermissions: after coming back from a settings screen, what is still missing counts as denied. */
    public void w(boolean fromActivityResult) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) needed.add(permission);
        }
        if (needed.isEmpty()) z(null);
        else if (fromActivityResult) z(needed);
        else y(needed);
    }

    /** requestPermissions. */
    public void y(List<String> needed) {
        requestPermissions(needed.toArray(new String[0]), 10);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < requested.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(requested[i]);
        }
        z(denied);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        w(true);
    }

    /** permissionResult: finishes and tells the listener on top of N; null or empty means all granted. */
    public void z(List<String> denied) {
        finish();
        if (N == null) return;
        PermissionListener listener = N.pop();
        if (N.isEmpty()) N = null;
        if (denied == null || denied.isEmpty()) listener.onPermissionGranted();
        else listener.onPermissionDenied(denied);
    }
}
