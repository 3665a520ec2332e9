package app.permission.request;

import app.permission.core.DeniedPermissions;
import app.permission.core.PermissionListener;

import io.reactivex.SingleEmitter;

import java.util.List;

public class PermissionListenerAdapter implements PermissionListener {
    public final SingleEmitter<DeniedPermissions> callback;

    /**
     * The holder argument is not kept; only the callback is used.
     */
    public PermissionListenerAdapter(PermissionResultHolder permissionResultHolder, SingleEmitter<DeniedPermissions> callback) {
        this.callback = callback;
    }

    @Override
    public void onPermissionGranted() {
        // A null list marks success; DeniedPermissions derives isEmpty from it.
        callback.onSuccess(new DeniedPermissions(null));
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        callback.onSuccess(new DeniedPermissions(deniedPermissions));
    }
}
