/*
 * Holds a list of permissions together with an isEmpty flag that Utils.isEmpty computes once, in
 * the constructor.
 */
package app.permission.core;

import app.util.Utils;

import java.util.List;

public class DeniedPermissions {

    public DeniedPermissions(List<String> permissions) {
        this.isEmpty = Utils.isEmpty(permissions);
        this.permissions = permissions;
    }

    public boolean isEmpty;

    public List<String> permissions;
}
