// Stand-in for the maker's platform SDK (its game activity): records itself as the SDK's current activity; its screen checks answer plain values.
package com.duole.games.sdk.core.ui;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class DLCocosActivity extends Cocos2dxActivity {
    /** The SDK's current activity, used by the stand-ins that need a Context. */
    public static Activity current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
    }

    public boolean isObscured() {
        return false;
    }

    public int getFloatType() {
        return 0;
    }

    public boolean isCasted() {
        return false;
    }

    public String getRuntimeInfo() {
        return "";
    }
}
