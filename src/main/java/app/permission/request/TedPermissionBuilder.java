/*
 * Checks a builder and starts a permission request from it. Below API 23 it reports a grant at
 * once. Otherwise it packs the request into extras for TedPermissionActivity, pushes the listener
 * onto that activity's static stack, starts the activity, and marks each permission as no longer
 * on its first request in shared preferences.
 */
package app.permission.request;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import app.permission.core.PermissionBuilder;
import app.util.Utils;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;

public class TedPermissionBuilder extends PermissionBuilder<TedPermissionBuilder>  {
    /**
     * The helper argument is not kept.
     */
    public TedPermissionBuilder(Context context, PermissionHelper helper) {
        super(context);
    }

    public static void checkAndRequest(TedPermissionBuilder builder) {
        // The listener must be set before this call; PermissionResultHolder assigns it just before
        // calling here.
        if (builder.permissionListener == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        }

        if (Utils.isEmpty(builder.permissions)) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        }

        // Before API 23, runtime permissions are granted at install, so success is reported
        // without any UI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            builder.permissionListener.onPermissionGranted();
        } else {
            Intent intent = new Intent(builder.context, TedPermissionActivity.class);
            intent.putExtra("permissions", builder.permissions);

            // Titles, messages and the settings button text are all sent as null.
            intent.putExtra("rationale_title", (CharSequence) null);
            intent.putExtra("rationale_message", (CharSequence) null);

            intent.putExtra("deny_title", (CharSequence) null);
            intent.putExtra("deny_message", (CharSequence) null);

            intent.putExtra("package_name", builder.context.getPackageName());
            intent.putExtra("setting_button", true);

            intent.putExtra("denied_dialog_close_text", builder.deniedCloseText);
            intent.putExtra("rationale_confirm_text", builder.rationaleConfirmText);
            intent.putExtra("setting_button_text", (CharSequence) null);

            intent.putExtra("screen_orientation", builder.screenOrientation);
            // NEW_TASK lets startActivity work when the builder's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

            // The shared stack is created lazily. The listener is pushed before startActivity, so
            // it is already on the stack when the activity starts.
            if (TedPermissionActivity.permissionListenerStack == null) {
                TedPermissionActivity.permissionListenerStack = new ArrayDeque<>();
            }
            TedPermissionActivity.permissionListenerStack.push(builder.permissionListener);
            builder.context.startActivity(intent);

            SharedPreferences preferences = builder.context.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE);

            // Each permission gets its own key, for example CAMERA gives
            // "IS_FIRST_REQUEST_android.permission.CAMERA". Every key is written with its own edit
            // and asynchronous apply.
            for (String permission : builder.permissions) {
                preferences.edit().putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
            }
        }
    }
}
