/*
 * Starts payments through PPInterface from a Cocos2d-x activity, keeping the activity, callback
 * object and Handler in static fields. init must run first: it stores the activity, builds a
 * PpResponseDataToMerchant and a Handler, and calls startSafe with the merchant ID. doSdkPay then
 * posts the payment call to that Handler. destroy clears the fields, so doSdkPay needs init and no
 * later destroy.
 */
package com.k7k7.sdk.pp;

import android.os.Handler;

import cn.paypalm.pppayment.PPInterface;
import cn.paypalm.pppayment.global.ResponseDataToMerchant;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PpSdkUtil {

	// 贝付宝SDK：商户资料开始
	private static final String MERCHANT_ID = "YOUR_MERCHANT_ID"; // 商家ID
	private static final String PAY_PRODUCT_ID = "100001"; // 商品ID
	private static final String PAY_METHOD = "BANKCARD_PAY";// 支付方式
	// 贝付宝SDK：商户资料结束

	private static Cocos2dxActivity thisActivity = null;
	private static ResponseDataToMerchant response = null;
	private static Handler handler = null;

	public static void init(Cocos2dxActivity activity) {
		thisActivity = activity;
		response = new PpResponseDataToMerchant(activity);
		// Handler() binds to the looper of the thread calling init, so init needs a thread with a
		// looper, and each payment later runs on that thread.
		handler = new Handler();
		PPInterface.startSafe(thisActivity, MERCHANT_ID);
	}

	public static void destroy() {
		thisActivity = null;
		response = null;
		handler = null;
	}

	public static void doSdkPay(final String order, final String userId,
			final String payAmt, final String notifyUrl,
			final String orderDesc, final String strReserve) {

		// 通过Handler在其所属线程上启动支付
		new Thread() {
			@Override
			public void run() {
				// The new thread only posts; startPPPayment itself runs on the Handler's thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Every payment passes an empty phone and an empty userInfo map.
						String phone = "";
						HashMap<String, String> userInfo = new HashMap<String, String>();
						PPInterface.startPPPayment(thisActivity, order, phone,
								MERCHANT_ID, userId, payAmt,
								PAY_PRODUCT_ID, PAY_METHOD, notifyUrl,
								orderDesc, userInfo, strReserve, response);
					}
				});
			}
		}.start();
	}

	public static native void onPayComplete();
}
