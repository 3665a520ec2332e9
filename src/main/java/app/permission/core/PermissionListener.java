package app.permission.core;

import java.util.List;

/**
 * Interface for a Permission Listener.
 */
public interface PermissionListener {
    /**
     * Also called at once, with no prompt, on devices below Android M.
     */
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
