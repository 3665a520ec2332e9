package app.permission.request;

import app.permission.core.DeniedPermissions;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Requests the builder's permissions for a subscriber and reports the outcome to it.
 */
public class PermissionResultHolder implements SingleOnSubscribe<DeniedPermissions> {
    public final TedPermissionBuilder listener;

    public PermissionResultHolder(TedPermissionBuilder builder) {
        listener = builder;
    }

    @Override
    public void subscribe(SingleEmitter<DeniedPermissions> emitter) {
        listener.permissionListener = new PermissionListenerAdapter(this, emitter);
        TedPermissionBuilder.checkAndRequest(listener);
    }
}
