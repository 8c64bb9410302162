/*
 * Tests that each payment channel helper hands the game's order data to its SDK and turns the
 * SDK's answers into the entries asserted in calls. Each test swaps an SDK entry point for a
 * Mockito mock through the base class and starts a payment, init or exit. It runs the queued
 * main-looper work with idle(). It then takes the callback or listener the helper gave the SDK,
 * feeds it answers by hand and checks which answers reach calls. The pause and resume steps check
 * that lifecycle events reach the SDK's statistics hooks.
 */
package com.k7k7.sdk;

import static com.k7k7.BaoHuang.Natives.*;
import static org.junit.Assert.*;
import static org.mockito.ArgumentCaptor.forClass;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.egame.terminal.paysdk.*;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.paypalm.pppayment.PPInterface;
import cn.paypalm.pppayment.global.ResponseDataToMerchant;

import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.GamePropsInfo;
import com.k7k7.BaoHuang.AppTestBase;
import com.k7k7.sdk.baidu.BaiduSdkUtil;
import com.k7k7.sdk.pp.PpSdkUtil;
import com.k7k7.sdk.sms.egame.EgameSdkUtil;
import com.k7k7.sdk.sms.mm.MmSdkUtil;

import java.util.*;

import mm.purchasesdk.*;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.mockito.*;
import org.robolectric.shadows.ShadowToast;

public class ChannelPayTest extends AppTestBase {

    @Test
    public void baiduPayBuildsPropsAndOnlyStatus3010ReachesNative() {
        DKPlatform dk = mockShared(DKPlatform.class, DKPlatform::getInstance);
        BaiduSdkUtil.doSdkPay("p1", "6", "gold", "u1", "wx");
        idle();
        // The two nulls are the role and user info slots, so the helper must pass neither.
        verify(dk).invokePayCenterActivity(eq(activity), any(), isNull(), isNull(), any());
        GamePropsInfo p = arg(dk, "invokePayCenterActivity", GamePropsInfo.class);
        // The expected text lists the five fields in order. The fifth, thirdPay, is set through
        // setThirdPay, not the constructor, so this also checks that the helper sets it.
        assertEquals("p1 6 gold u1 wx", join(p.propsId, p.price, p.title, p.userdata, p.thirdPay));
        // 3015 is fed first and must add nothing. Only the 3010 answer may give the single
        // onPayComplete entry.
        arg(dk, "invokePayCenterActivity", IDKSDKCallBack.class).onResponse("{\"function_status_code\":3015}");
        arg(dk, "invokePayCenterActivity", IDKSDKCallBack.class).onResponse("{\"function_status_code\":3010}");
        idle();
        assertEquals(List.of("onPayComplete"), calls);
    }

    @Test
    public void baiduStartsOnceAndGameInitOnlyOn5001() {
        DKPlatform dk = mockShared(DKPlatform.class, DKPlatform::getInstance);
        BaiduSdkUtil.onLazyInit();
        // verify(dk) below means times(1), so a second lazy init that called init again would fail
        // the test.
        BaiduSdkUtil.onLazyInit();
        verify(dk).init(eq(activity), eq(true), any(), any());
        IDKSDKCallBack answer = arg(dk, "init", IDKSDKCallBack.class);
        // Neither 4001 nor text that is not JSON may start bdgameInit. The callback must also not
        // throw, or the test fails here.
        answer.onResponse("{\"function_code\":4001}");
        answer.onResponse("not json");
        verify(dk, never()).bdgameInit(any(), any());
        // Only function_code 5001 starts bdgameInit, and exactly once.
        answer.onResponse("{\"function_code\":5001}");
        verify(dk).bdgameInit(eq(activity), any());
        app.pause().resume();
        verify(dk).pauseBaiduMobileStatistic(activity);
        verify(dk).resumeBaiduMobileStatistic(activity);
    }

    @Test
    public void baiduExitEndsTheAppBeforeInitAndAfterTheSdkExit() {
        DKPlatform dk = mockShared(DKPlatform.class, DKPlatform::getInstance);
        MockedStatic<Cocos2dxHelper> helper = mockStatics(Cocos2dxHelper.class);
        // Before any lazy init, exit does not go through the SDK: the activity finishes and
        // terminateProcess runs right away.
        BaiduSdkUtil.doSdkBdgameExit();
        idle();
        assertTrue(activity.isFinishing());
        helper.verify(Cocos2dxHelper::terminateProcess);
        // After init, exit goes through bdgameExit. The second terminateProcess, counted by
        // times(2) below, comes only from the SDK callback's answer.
        BaiduSdkUtil.onLazyInit();
        BaiduSdkUtil.doSdkBdgameExit();
        idle();
        verify(dk).bdgameExit(eq(activity), any());
        arg(dk, "bdgameExit", IDKSDKCallBack.class).onResponse("{}");
        helper.verify(Cocos2dxHelper::terminateProcess, times(2));
    }

    @Test
    public void payPalmPaysOnTheInitThreadAndOnlySuccessReachesNative() throws Exception {
        MockedStatic<PPInterface> pp = mockStatics(PPInterface.class);
        PpSdkUtil.doSdkPay("o1", "u1", "600", "http://n", "desc", "res");
        // The payment is started off the main thread. This loop waits, up to 200 × 10 ms = 2 s,
        // until the main looper has queued work, then idle() runs it.
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
        idle();
        ArgumentCaptor<ResponseDataToMerchant> answer = forClass(ResponseDataToMerchant.class);
        // Phone is expected empty, and merchant id, product id and pay method are fixed values,
        // while the caller's order, user, amount, notify URL, description and reserve pass
        // straight through.
        pp.verify(() -> PPInterface.startPPPayment(eq(activity), eq("o1"), eq(""), eq("YOUR_MERCHANT_ID"), eq("u1"), eq("600"),
                eq("100001"), eq("BANKCARD_PAY"), eq("http://n"), eq("desc"), any(), eq("res"), answer.capture()));
        // A failed answer comes before success. Only success may add to calls, so the list holds
        // one entry.
        answer.getValue().responseData(ResponseDataToMerchant.RESULT_FAILED, "no");
        answer.getValue().responseData(ResponseDataToMerchant.RESULT_SUCCESS, "ok");
        idle();
        assertEquals(List.of("onPayComplete"), calls);
    }

    @Test
    public void egamePaysWithPriceTextAndEachAnswerReachesNative() {
        MockedStatic<EgamePay> egame = mockStatics(EgamePay.class);
        MockedStatic<EgameAgent> agent = mockStatics(EgameAgent.class);
        // The int price 600 must arrive as the text "600" under toolsPrice, with the order id
        // under cpParams. Map.of compares equal to any map with the same entries.
        EgameSdkUtil.doSdkPay("o1", "gold", 600);
        idle();
        ArgumentCaptor<EgamePayListener> answer = forClass(EgamePayListener.class);
        egame.verify(() -> EgamePay.pay(eq(activity), eq(Map.of("cpParams", "o1", "toolsDesc", "gold", "toolsPrice", "600")), answer.capture()));
        // Each listener method maps to its own native call, and the order of calls follows the
        // order of the answers.
        answer.getValue().paySuccess(null);
        answer.getValue().payFailed(null, -1);
        answer.getValue().payCancel(null);
        idle();
        app.pause().resume();
        assertEquals(List.of("onPayComplete", "onPayFailed", "onPayCancel"), calls);
        agent.verify(() -> EgameAgent.onPause(activity));
        agent.verify(() -> EgameAgent.onResume(activity));
    }

    @Test
    public void mmOrdersOnlyForALoggedInUser() throws Exception {
        Purchase mm = mockShared(Purchase.class, Purchase::getInstance);
        // Both calls run on a thread other than main. An empty user id and "0" are both refused
        // with the toast checked below, and neither may place an order.
        Thread game = new Thread(() -> { MmSdkUtil.doSdkPay("p1", ""); MmSdkUtil.doSdkPay("p1", "0"); });
        game.start();
        game.join();
        idle();
        assertEquals("支付状态异常，请重新登录游戏后再试！", ShadowToast.getTextOfLatestToast());
        MmSdkUtil.doSdkPay("p1", "u1");
        idle();
        // The expected order is quantity 1 for the logged-in user id, with the boolean flag false.
        verify(mm).order(eq(activity), eq("p1"), eq(1), eq("u1"), eq(false), any());
        // The result code and the ORDERID entry of the map are joined into the native call's text:
        // 102 and ord9 give "onPayComplete 102 ord9".
        arg(mm, "order", OnPurchaseListener.class).onBillingFinish(102, new HashMap<>(Map.of(OnPurchaseListener.ORDERID, "ord9")));
        idle();
        assertEquals(List.of("onPayComplete 102 ord9"), calls);
    }
}
