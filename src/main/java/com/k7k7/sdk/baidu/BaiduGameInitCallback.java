package com.k7k7.sdk.baidu;

import com.bridetra.platform.single.callback.IDKSDKCallBack;

/**
 * @ingroup DKInitCallbackEx
 * @defgroup DKInitCallbackEx
 * @{
 */
/**
 * 百度接口回调(百度游戏初始化)
 */
public class BaiduGameInitCallback implements IDKSDKCallBack {

	/**
	 * 构造
	 */
	public BaiduGameInitCallback() {
	}

	/**
	 * 回调函数处理
	 */
	@Override
	public void onResponse(String result) {
	}

}
/** @}*/
