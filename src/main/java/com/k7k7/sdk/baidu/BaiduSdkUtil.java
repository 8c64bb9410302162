/*
 * Static bridge between the cocos2dx game and the DKPlatform SDK, holding the activity passed to
 * init and a flag that the first onLazyInit sets. init must run before the other calls because
 * they use the stored activity. onLazyInit starts the SDK in pay mode only once. Pay and exit
 * requests are posted to the UI thread. Exit uses the SDK exit flow only after that
 * initialisation; otherwise it finishes the activity and ends the process directly.
 */
package com.k7k7.sdk.baidu;

import android.content.Context;

import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.DKPlatformSettings;
import com.bridetra.platform.single.item.GamePropsInfo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class BaiduSdkUtil {

    private static Cocos2dxActivity thisActivity = null;
    private static boolean sdkReady = false;
	
	public static void init(Cocos2dxActivity activity){
		thisActivity = activity;
	}
	public static void destroy(){
		thisActivity = null;
	}
	
	
    public static void onLazyInit(){
    	// The flag is set before the SDK call, so every later call returns at once.
    	if (sdkReady) return;
    	sdkReady = true;
    	
		DKPlatform.getInstance().init(thisActivity, true, DKPlatformSettings.SdkMode.SDK_PAY, new BaiduInitCallback(thisActivity));
    }

	public static void doSdkPay(final String propsId, final String price,final String title,final String userdata , final String thirdpay) {
		thisActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				GamePropsInfo info = new GamePropsInfo(propsId, price, title, userdata);
				info.setThirdPay(thirdpay);
				DKPlatform.getInstance().invokePayCenterActivity(thisActivity, info, null, null, new BaiduPayCallback(thisActivity));
			}
		}); 
	}
	
	public static void doSdkBdgameExit() {
		thisActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Without a prior onLazyInit the SDK exit flow is skipped, and the app closes the
				// same way BaiduGameExitCallback would close it.
				if (sdkReady) {
					DKPlatform.getInstance().bdgameExit(thisActivity, new BaiduGameExitCallback(thisActivity));
				}
				else {
					thisActivity.finish();
					Cocos2dxHelper.terminateProcess();
				}
			}
		});		
	}
	
	
	public static void onResume(Context context){
		DKPlatform.getInstance().resumeBaiduMobileStatistic(context);
	}

	public static void onPause(Context context){
		DKPlatform.getInstance().pauseBaiduMobileStatistic(context);
	}
	
	public static native void onPayComplete();

}
