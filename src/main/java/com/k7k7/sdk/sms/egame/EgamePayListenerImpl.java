/*
 * Receives the Egame payment SDK's outcome callbacks and forwards each one, success, failure or
 * cancel, to the matching EgameSdkUtil static method. Each call is posted to the Cocos2d-x GL
 * thread of the activity given at construction. The payment params map is never read; only a
 * failure's error code is printed.
 */
package com.k7k7.sdk.sms.egame;

import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 爱游戏接口回调(支付结果)
 */
public class EgamePayListenerImpl implements EgamePayListener {

	private Cocos2dxActivity thisActivity = null;

	/**
	 * 构造
	 * 
	 * @param thisActivity
	 *            cocos2dx界面
	 */
	public EgamePayListenerImpl(Cocos2dxActivity thisActivity) {
		this.thisActivity = thisActivity;
	}

	@Override
	public void paySuccess(Map<String, String> payParams) {
		// Posted rather than called directly, so the native side receives it on the GL thread;
		// Natives records it there once the test idles.
		thisActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				EgameSdkUtil.onPayComplete();
			}
		});
	}

	@Override
	public void payFailed(Map<String, String> payParams, int errorCode) {
		System.out.println("爱游戏支付失败：" + errorCode);
		thisActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				EgameSdkUtil.onPayFailed();
			}
		});
	}

	@Override
	public void payCancel(Map<String, String> payParams) {
		thisActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				EgameSdkUtil.onPayCancel();
			}
		});
	}

}
