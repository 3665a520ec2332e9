package app.permission.request;

import app.permission.core.DeniedPermissions;

import h.a.g_2;

/**
 * Holds the builder it was created with and declares nothing else.
 */
public class PermissionResultHolder implements g_2<DeniedPermissions> {
    public final TedPermissionBuilder listener;

    public PermissionResultHolder(TedPermissionBuilder builder) {
        listener = builder;
    }
}
