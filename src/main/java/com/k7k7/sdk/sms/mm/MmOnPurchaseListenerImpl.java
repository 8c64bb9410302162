package com.k7k7.sdk.sms.mm;

import mm.purchasesdk.OnPurchaseListener;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * MM接口回调(订购结果)
 */
public class MmOnPurchaseListenerImpl implements OnPurchaseListener {

	private Cocos2dxActivity thisActivity = null;

	/**
	 * 构造
	 * 
	 * @param thisActivity
	 *            cocos2dx界面
	 */
	public MmOnPurchaseListenerImpl(Cocos2dxActivity thisActivity) {
		this.thisActivity = thisActivity;
	}

	/**
	 * 回调函数处理: the SDK's result code goes to native code as the status, with the order id
	 * of the result.
	 */
	@Override
	public void onBillingFinish(int code, HashMap<String, String> result) {
		final String status = "" + code;
		final String orderID = result.get(OnPurchaseListener.ORDERID);
		thisActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				MmSdkUtil.onPayComplete(status, orderID);
			}
		});
	}

}
