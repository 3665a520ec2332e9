/*
 * Empty class with no members; TedPermissionBuilder's constructor accepts an instance of it.
 */
package app.permission.request;

public class PermissionHelper {
}
