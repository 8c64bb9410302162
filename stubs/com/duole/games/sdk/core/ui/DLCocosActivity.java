// Stand-in for the maker's platform SDK (its game activity): records itself as the SDK's current activity; it answers whether the last touch came through another window and whether a presentation display shows the screen; its other screen checks answer plain values.
package com.duole.games.sdk.core.ui;

import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.view.MotionEvent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class DLCocosActivity extends Cocos2dxActivity {
    /** The SDK's current activity, used by the stand-ins that need a Context. */
    public static Activity current;
    private boolean obscured;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        obscured = (event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0;
        return super.dispatchTouchEvent(event);
    }

    public boolean isObscured() {
        return obscured;
    }

    public int getFloatType() {
        return 0;
    }

    public boolean isCasted() {
        DisplayManager displays = (DisplayManager) getSystemService(DISPLAY_SERVICE);
        return displays.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION).length > 0;
    }

    public String getRuntimeInfo() {
        return "";
    }
}
