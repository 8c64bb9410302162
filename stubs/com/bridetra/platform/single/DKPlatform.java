// Stand-in for the Baidu game SDK's platform: init answers done, a payment answers unpaid, the exit dialog waits for the user.
package com.bridetra.platform.single;

import android.app.Activity;
import android.content.Context;

import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.GamePropsInfo;

public class DKPlatform {
    private static final DKPlatform INSTANCE = new DKPlatform();

    public static DKPlatform getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, boolean isLandscape, DKPlatformSettings.SdkMode mode, IDKSDKCallBack callback) {
        callback.onResponse("{\"function_code\":5001}");
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
        callback.onResponse("{\"function_code\":5001}");
    }

    public void invokePayCenterActivity(Activity activity, GamePropsInfo info, Object roleInfo, Object userInfo, IDKSDKCallBack callback) {
        callback.onResponse("{\"function_status_code\":3015}");
    }

    public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
    }

    public void resumeBaiduMobileStatistic(Context context) {
    }

    public void pauseBaiduMobileStatistic(Context context) {
    }
}
