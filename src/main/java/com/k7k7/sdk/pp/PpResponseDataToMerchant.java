package com.k7k7.sdk.pp;

import cn.paypalm.pppayment.global.ResponseDataToMerchant;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 贝付宝接口回调(支付结果)
 */
public class PpResponseDataToMerchant implements ResponseDataToMerchant {

	private Cocos2dxActivity thisActivity = null;

	/**
	 * 构造
	 * 
	 * @param thisActivity
	 *            cocos2dx界面
	 */
	public PpResponseDataToMerchant(Cocos2dxActivity thisActivity) {
		this.thisActivity = thisActivity;
	}

	/**
	 * 回调函数处理
	 */
	@Override
	public void responseData(int resultCode, String resultMessage) {
		System.out.println("贝付宝支付结果：" + resultCode + " " + resultMessage);
		// Only a successful payment reports completion, on the GL thread.
		if (resultCode == RESULT_SUCCESS) {
			thisActivity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					PpSdkUtil.onPayComplete();
				}
			});
		}
	}

}
