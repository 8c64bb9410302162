/*
 * Connects a Cocos2d-x activity to the MM Purchase SDK. init stores the activity, creates one
 * MmOnPurchaseListenerImpl used both for initialisation and every order, and sets the app info
 * before calling init. Exceptions there are only printed. doSdkPay checks the user ID, then either
 * shows a toast or places the order on the UI thread.
 */
package com.k7k7.sdk.sms.mm;

import android.widget.Toast;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MmSdkUtil {

	// MM支付SDK：商户资料开始
	private static final String APPID = "YOUR_MM_APP_ID";
	private static final String APPKEY = "YOUR_MM_APP_KEY";
	// 商户资料结束

	private static Cocos2dxActivity thisActivity = null;
	private static OnPurchaseListener thisListener = null;

	public static void init(Cocos2dxActivity activity) {
		thisActivity = activity;
		thisListener = new MmOnPurchaseListenerImpl(activity);
		try {
			Purchase.getInstance().setAppInfo(APPID, APPKEY);
			Purchase.getInstance().init(thisActivity, thisListener);
		} catch (Exception e) {// 异常捕获
			e.printStackTrace();
		}
	}

	public static void destroy() {
		thisActivity = null;
		thisListener = null;
	}

	public static void doSdkPay(final String productCode, final String userId) {

		// An empty ID or "0" blocks the order and shows a message instead; a null userId throws
		// here.
		if (userId.isEmpty() || userId.equals("0")) {
			// The game calls from its own thread: the toast is shown on the UI thread.
			thisActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(thisActivity, "支付状态异常，请重新登录游戏后再试！",
							Toast.LENGTH_SHORT).show();
				}
			});
		} else {
			thisActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						// Orders a quantity of 1 of the product code, tagged with the user ID,
						// reporting to the shared listener.
						Purchase.getInstance().order(thisActivity, productCode,
								1, userId, false, thisListener);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	public static native void onPayComplete(String status, String orderID);
}
