/*
 * Adapts the permission callbacks to an RxJava SingleEmitter. Whichever callback runs first ends
 * the Single with a DeniedPermissions value. A grant and a denial differ only in the list that the
 * value holds.
 */
package app.permission.request;

import app.permission.core.DeniedPermissions;
import app.permission.core.PermissionListener;

import io.reactivex.SingleEmitter;

import java.util.List;

public class PermissionListenerAdapter implements PermissionListener {
    public final SingleEmitter<DeniedPermissions> emitter;

    /**
     * The holder argument is not kept; only the emitter is used.
     */
    public PermissionListenerAdapter(PermissionResultHolder permissionResultHolder, SingleEmitter<DeniedPermissions> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onPermissionGranted() {
        // A grant is reported as success with a null list, not as a separate signal, so
        // subscribers tell the two cases apart through DeniedPermissions.
        emitter.onSuccess(new DeniedPermissions(null));
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        // A denial is also delivered through onSuccess rather than onError, so the Single never
        // fails on refused permissions.
        emitter.onSuccess(new DeniedPermissions(deniedPermissions));
    }
}
