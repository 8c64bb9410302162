// Stand-in for the maker's platform SDK (share): nothing is shared here, so every share answers a non-zero result.
package com.duole.games.sdk.share.core;

import android.app.Activity;

import com.duole.games.sdk.core.interfaces.share.OnShareCallback;
import com.duole.games.sdk.share.core.bean.ShareInfo;

public class DLShare {
    private static final DLShare INSTANCE = new DLShare();

    public static DLShare sharedInstance() {
        return INSTANCE;
    }

    public void share(Activity activity, int platform, ShareInfo shareInfo, OnShareCallback callback) {
        callback.onResult(-1);
    }
}
