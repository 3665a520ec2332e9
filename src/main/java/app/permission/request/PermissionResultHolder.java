package app.permission.request;

import app.permission.core.DeniedPermissions;

import h.a.e_2;
import h.a.g_2;

/**
 * Requests the builder's permissions for a subscriber and reports the outcome to it.
 */
public class PermissionResultHolder implements g_2<DeniedPermissions> {
    public final TedPermissionBuilder listener;

    public PermissionResultHolder(TedPermissionBuilder builder) {
        listener = builder;
    }

    @Override
    public void subscribe(e_2<DeniedPermissions> emitter) {
        listener.permissionListener = new PermissionListenerAdapter(this, emitter);
        TedPermissionBuilder.checkAndRequest(listener);
    }
}
