// Stand-in for the maker's platform SDK (permission tip): answers with the app's real grant state of the permission.
package com.duole.permission;

import android.content.pm.PackageManager;

import com.duole.games.sdk.core.ui.DLCocosActivity;

public class AppPermissionUtil {
    public static void showPermissionTip(AppPermissionObject object, AppPermissionCallback callback) {
        callback.onPermissionGranted(DLCocosActivity.current.checkSelfPermission(object.permission)
                == PackageManager.PERMISSION_GRANTED);
    }
}
