package app.permission.request;

import app.permission.core.DeniedPermissions;
import app.permission.core.PermissionListener;

import h.a.e_2;

import java.util.List;

public class PermissionListenerAdapter implements PermissionListener {
    public final e_2<DeniedPermissions> callback;

    /**
     * The holder argument is not kept; only the callback is used.
     */
    public PermissionListenerAdapter(PermissionResultHolder permissionResultHolder, e_2<DeniedPermissions> callback) {
        this.callback = callback;
    }

    @Override
    public void onPermissionGranted() {
        // A null list marks success; DeniedPermissions derives isEmpty from it.
        callback.b(new DeniedPermissions(null));
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        callback.b(new DeniedPermissions(deniedPermissions));
    }
}
