/*
 * Handles the payment result: it logs the raw string and, when the JSON field function_status_code
 * is 3010, reports completion to native code.
 */
package com.k7k7.sdk.baidu;

import com.bridetra.platform.single.callback.IDKSDKCallBack;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

/**
 * @ingroup Platform
 * @defgroup DKPayCallbackEx
 * @{
 */
/**
 * 百度接口回调(百度支付)
 */
public class BaiduPayCallback implements IDKSDKCallBack {

	private Cocos2dxActivity thisActivity = null;

	/**
	 * 构造
	 * 
	 * @param thisActivity
	 *            cocos2dx界面
	 */
	public BaiduPayCallback(Cocos2dxActivity thisActivity) {
		this.thisActivity = thisActivity;
	}

	/**
	 * 回调函数处理
	 */
	@Override
	public void onResponse(String result) {
		System.out.println("百度支付结果：" + result);

		try {
			JSONObject response = new JSONObject(result);
			int status = response.getInt("function_status_code");
			if (status == 3010) {
				// Posts the native call to the cocos2dx GL thread, where the engine code runs;
				// other codes and parse failures end only in logging.
				thisActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						BaiduSdkUtil.onPayComplete();
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
/** @}*/
