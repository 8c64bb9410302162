/*
 * Connects a Cocos2d-x activity to EgamePay for payments and to EgameAgent for pause and resume
 * events. init stores the activity and initialises EgamePay, and the other methods read that
 * stored activity, so they need init and no later destory. doSdkPay builds the parameter map on
 * the UI thread and gives the result to an EgamePayListenerImpl.
 */
package com.k7k7.sdk.sms.egame;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class EgameSdkUtil {
	private static Cocos2dxActivity thisActivity = null;

	// 初始化支付SDK
	public static void init(Cocos2dxActivity activity) {
		thisActivity = activity;
		EgamePay.init(activity);
	}

	public static void destory() {
		thisActivity = null;
	}

	public static void onPause() {
		EgameAgent.onPause(thisActivity);
	}

	public static void onResume() {
		EgameAgent.onResume(thisActivity);
	}

	public static void doSdkPay(final String orderId, final String desc,
			final int price) {
		thisActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> payParams = new HashMap<String, String>();
				payParams.put("cpParams", orderId);
				payParams.put("toolsDesc", desc);
				// The price is sent as its decimal string, so 5 becomes "5".
				payParams.put("toolsPrice", "" + price);
				EgamePay.pay(thisActivity, payParams,
						new EgamePayListenerImpl(thisActivity));
			}
		});
	}

	public static native void onPayComplete();

	public static native void onPayFailed();

	public static native void onPayCancel();
}
