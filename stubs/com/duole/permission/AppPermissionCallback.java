// Stand-in for the maker's platform SDK (permission tip): whether a permission is granted.
package com.duole.permission;

public interface AppPermissionCallback {
    void onPermissionGranted(boolean isGranted);
}
