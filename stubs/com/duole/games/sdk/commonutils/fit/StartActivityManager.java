// Stand-in for the maker's platform SDK (activity start helper): hands the intent back to the caller to start.
package com.duole.games.sdk.commonutils.fit;

import android.app.Activity;
import android.content.Intent;

public class StartActivityManager {
    private static final StartActivityManager INSTANCE = new StartActivityManager();

    public static StartActivityManager getInstance() {
        return INSTANCE;
    }

    public void startActivity(Activity activity, Intent intent, OnTabPageCallback callback) {
        callback.onTabPage(intent);
    }

    public interface OnTabPageCallback {
        void onTabPage(Intent intent);
    }
}
