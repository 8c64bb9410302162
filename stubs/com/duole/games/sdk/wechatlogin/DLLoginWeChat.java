// Stand-in for the maker's platform SDK (WeChat login): WeChat waits for the user, so nothing answers here.
package com.duole.games.sdk.wechatlogin;

import android.app.Activity;

import com.duole.games.sdk.account.interfaces.account.OnSyncWeChatInfoCallback;

public class DLLoginWeChat {
    private static final DLLoginWeChat INSTANCE = new DLLoginWeChat();

    public static DLLoginWeChat sharedInstance() {
        return INSTANCE;
    }

    public void syncWeChatInfo(Activity activity, OnSyncWeChatInfoCallback callback) {
    }
}
