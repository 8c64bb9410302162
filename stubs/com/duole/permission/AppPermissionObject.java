// Stand-in for the maker's platform SDK (permission tip): a permission with the reason shown for it.
package com.duole.permission;

public class AppPermissionObject {
    final String permission;

    private AppPermissionObject(String permission) {
        this.permission = permission;
    }

    public static AppPermissionObject build(String permission, String reason, boolean required) {
        return new AppPermissionObject(permission);
    }
}
