/*
 * Handles the SDK initialisation result: it parses the result as JSON and, when function_code
 * equals 5001, starts the game-level init with a BaiduGameInitCallback that does nothing.
 */
package com.k7k7.sdk.baidu;

import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.callback.IDKSDKCallBack;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ingroup Platform
 * @defgroup DKInitCallbackEx
 * @{
 */
/**
 * 百度接口回调(百度初始化)
 */
public class BaiduInitCallback implements IDKSDKCallBack {

	private Cocos2dxActivity thisActivity = null;

	/**
	 * 构造
	 * 
	 * @param thisActivity
	 *            cocos2dx界面
	 */
	public BaiduInitCallback(Cocos2dxActivity thisActivity) {
		this.thisActivity = thisActivity;
	}

	/**
	 * 回调函数处理
	 */
	@Override
	public void onResponse(String result) {

		try {
			JSONObject response = new JSONObject(result);
			int status = response.getInt("function_code");

			// Any other code is ignored; malformed JSON or a missing key throws JSONException,
			// which is only logged.
			if (status == 5001) {
				DKPlatform.getInstance().bdgameInit(thisActivity, new BaiduGameInitCallback());
			}

		} catch (JSONException e) {
			e.printStackTrace();

		}
	}

}

/** @} */
