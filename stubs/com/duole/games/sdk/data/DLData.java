// Stand-in for the maker's platform SDK (analytics): plain, nothing is sent.
package com.duole.games.sdk.data;

import android.app.Activity;

import com.duole.games.sdk.data.bean.EventModel;
import com.duole.games.sdk.data.bean.PropertiesModel;

public class DLData {
    private static final DLData INSTANCE = new DLData();

    public static DLData sharedInstance() {
        return INSTANCE;
    }

    public void dataInit(Activity activity) {
    }

    public void login(String accountId, String data) {
    }

    public void setDynamicSuperProperties(PropertiesModel model, String data) {
    }

    public void eventClick(EventModel model, String data) {
    }

    public void smallGameDataInit(Activity activity, String channel, String cp, String gameId) {
    }
}
