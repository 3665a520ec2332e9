package app.permission.request;

import app.permission.core.DeniedPermissions;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Requests the builder's permissions for a subscriber and reports the outcome to it.
 */
public class PermissionResultHolder implements SingleOnSubscribe<DeniedPermissions> {
    public final TedPermissionBuilder builder;

    public PermissionResultHolder(TedPermissionBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void subscribe(SingleEmitter<DeniedPermissions> emitter) {
        builder.permissionListener = new PermissionListenerAdapter(this, emitter);
        TedPermissionBuilder.checkAndRequest(builder);
    }
}
