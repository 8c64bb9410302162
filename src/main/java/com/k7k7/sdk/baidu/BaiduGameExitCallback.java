/*
 * Handles the SDK exit result: whatever string arrives, it finishes the given cocos2dx activity
 * and then terminates the process. BaiduSdkUtil passes it to the SDK exit flow once the SDK has
 * been initialised.
 */
package com.k7k7.sdk.baidu;

import com.bridetra.platform.single.callback.IDKSDKCallBack;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * @ingroup Platform
 * @defgroup DKAlExitCallbackEx
 * @{
 */
/**
 * 百度接口回调(百度游戏退出)
 */
public class BaiduGameExitCallback implements IDKSDKCallBack {

	private Cocos2dxActivity thisActivity = null;

	/**
	 * 构造
	 * 
	 * @param thisActivity
	 *            cocos2dx界面
	 */
	public BaiduGameExitCallback(Cocos2dxActivity thisActivity) {
		this.thisActivity = thisActivity;
	}

	/**
	 * 回调函数处理
	 */
	@Override
	public void onResponse(String result) {
		thisActivity.finish();
		Cocos2dxHelper.terminateProcess();
	}

}
/** @}*/
