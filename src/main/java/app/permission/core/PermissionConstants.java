package app.permission.core;

/**
 * Public Constants in this Library.
 */
public class PermissionConstants extends PermissionBase {
    /**
     * Log tag; PermissionBase adds no members.
     */
    public static final String TAG = "c";
}
