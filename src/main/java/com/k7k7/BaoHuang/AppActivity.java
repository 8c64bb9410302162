/*
 * Launcher activity that ties the game's Java bridges and payment SDK helpers to its lifecycle.
 * onCreate hands each helper this activity and then starts the play time service. onResume and
 * onPause forward to the helpers that track those states. onDestroy tears the helpers down before
 * the base class is destroyed, and activity results are passed on to PlatformFunction.
 */
package com.k7k7.BaoHuang;

import android.content.Intent;
import android.os.Bundle;

import com.bridetra.platform.single.service.PreventAddicteService;
import com.duole.games.sdk.core.ui.DLCocosActivity;
import com.k7k7.jniutil.PlatformFunction;
import com.k7k7.jniutil.SysUtil;
import com.k7k7.sdk.baidu.BaiduSdkUtil;
import com.k7k7.sdk.pp.PpSdkUtil;
import com.k7k7.sdk.sms.egame.EgameSdkUtil;
import com.k7k7.sdk.sms.mm.MmSdkUtil;

/**
 * The launcher activity: sets the bridges up and starts the play time service.
 */
public class AppActivity extends DLCocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlatformFunction.init(this);
        SysUtil.getInstance().init(this);
        BaiduSdkUtil.init(this);
        PpSdkUtil.init(this);
        EgameSdkUtil.init(this);
        MmSdkUtil.init(this);
        // Started after every helper is set up; StartTest finds this intent as the next started
        // service and PreventAddicteServiceTest builds the service from it.
        startService(new Intent(this, PreventAddicteService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlatformFunction.onResume();
        BaiduSdkUtil.onResume(this);
        EgameSdkUtil.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlatformFunction.onPause();
        BaiduSdkUtil.onPause(this);
        EgameSdkUtil.onPause();
    }

    @Override
    protected void onDestroy() {
        // Each helper is released while the activity still exists, and only then does the base
        // class destroy it.
        PlatformFunction.destroy();
        BaiduSdkUtil.destroy();
        PpSdkUtil.destroy();
        EgameSdkUtil.destory();
        MmSdkUtil.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PlatformFunction.onActivityResult(requestCode, resultCode, data);
    }
}
