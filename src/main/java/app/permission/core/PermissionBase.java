/*
 * Empty abstract class with no members; PermissionConstants extends it.
 */
package app.permission.core;

public abstract class PermissionBase {
}
