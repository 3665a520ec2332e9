/*
 * Holds the shared settings for a permission request in public fields that callers set directly.
 * The constructor fills in the defaults.
 */
package app.permission.core;

import android.content.Context;
import android.content.pm.ActivityInfo;

import com.SnowayApp.Vidoo.R;

/**
 * Generic Implementation of Builder Pattern.
 */
public abstract class PermissionBuilder<T extends PermissionBuilder> {
    public PermissionListener permissionListener;

    public String[] permissions;

    public CharSequence deniedCloseText;

    public CharSequence rationaleConfirmText;

    public int screenOrientation;

    public Context context;

    public PermissionBuilder(Context context) {
        this.context = context;

        // Both button texts default to string resources, so the context must already be able to
        // resolve resources when the builder is created.
        deniedCloseText = context.getString(R.string.tedpermission_close);
        rationaleConfirmText = context.getString(R.string.tedpermission_confirm);
        // Unspecified lets the system choose the orientation unless a caller overrides this field.
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }
}
