package com.k7k7.BaoHuang;

import com.k7k7.jniutil.PlatformFunction;
import com.k7k7.sdk.baidu.BaiduSdkUtil;
import com.k7k7.sdk.pp.PpSdkUtil;
import com.k7k7.sdk.sms.egame.EgameSdkUtil;
import com.k7k7.sdk.sms.mm.MmSdkUtil;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Plays the native game: records each call that native code receives, as "name arg arg...". */
public class Natives {
    public static final List<String> calls = new ArrayList<>();
    public static String redirectLink = "https://game.test/r";
    public static String marketAddress = "";

    static void rec(Object... args) {
        StringBuilder call = new StringBuilder();
        for (Object arg : args) call.append(call.length() > 0 ? " " : "").append(arg);
        calls.add(call.toString());
    }

    @Implements(PlatformFunction.class)
    public static class Platform {
        @Implementation public static String getDefaultRedirectLink() { return redirectLink; }
        @Implementation public static String getMarketAddress() { return marketAddress; }
        @Implementation public static void onSaveSchemesData(String p, String s) { rec("onSaveSchemesData", p, s); }
        @Implementation public static void onSavePushData(String d) { rec("onSavePushData", d); }
        @Implementation public static void onLaunchAppParams(String p) { rec("onLaunchAppParams", p); }
        @Implementation public static void onSaveImageFinish(boolean r) { rec("onSaveImageFinish", r); }
        @Implementation public static void onPayComplete(boolean r) { rec("onPayComplete", r); }
        @Implementation public static void onShareFinish(boolean r) { rec("onShareFinish", r); }
        @Implementation public static void onCloseWebView() { rec("onCloseWebView"); }
        @Implementation public static void onShowNativeMessage(String m) { rec("onShowNativeMessage", m); }
        @Implementation public static void onLoginComplete(int r, int t, String v, int c, String m) { rec("onLoginComplete", r, t, v, c, m); }
        @Implementation public static void onUserInfoComplete(String i) { rec("onUserInfoComplete", i); }
        @Implementation public static void onAvatarCallBack(String i) { rec("onAvatarCallBack", i); }
        @Implementation public static void onGenderCallBack(String i) { rec("onGenderCallBack", i); }
        @Implementation public static void onNickCallBack(String i) { rec("onNickCallBack", i); }
        @Implementation public static void onRealNameInfoComplete(String id, String n, String d, long s, String ds, long t, boolean a,
                long as, long ai, long al, String ad) { rec("onRealNameInfoComplete", id, n, d, s, ds, t, a, as, ai, al, ad); }
        @Implementation public static void doWebViewInterceptUrl(String u) { rec("doWebViewInterceptUrl", u); }
        @Implementation public static void doWebViewShareImage(int p, int t, String u, String c) { rec("doWebViewShareImage", p, t, u, c); }
        @Implementation public static void doWebViewInit() { rec("doWebViewInit"); }
        @Implementation public static void doWebViewReportEvent(String a, String ch, String v, String e, int t, String c) { rec("doWebViewReportEvent", a, ch, v, e, t, c); }
        @Implementation public static void dologin(String c) { rec("dologin", c); }
        @Implementation public static void doWebViewBuyCoin(String ch, int p, String c) { rec("doWebViewBuyCoin", ch, p, c); }
        @Implementation public static void doWebViewGameEventInfo(String c) { rec("doWebViewGameEventInfo", c); }
        @Implementation public static void doWebViewGetMusicSwitch() { rec("doWebViewGetMusicSwitch"); }
        @Implementation public static void doWebViewGetSoundEffectSwitch() { rec("doWebViewGetSoundEffectSwitch"); }
        @Implementation public static void getMainGameInfo(String c) { rec("getMainGameInfo", c); }
        @Implementation public static void getDeviceInfo(String c) { rec("getDeviceInfo", c); }
        @Implementation public static void getCoinInfo(String c) { rec("getCoinInfo", c); }
        @Implementation public static void getPayInfo(String c) { rec("getPayInfo", c); }
    }

    @Implements(BaiduSdkUtil.class)
    public static class Baidu {
        @Implementation public static void onPayComplete() { rec("baidu.onPayComplete"); }
    }

    @Implements(PpSdkUtil.class)
    public static class Pp {
        @Implementation public static void onPayComplete() { rec("pp.onPayComplete"); }
    }

    @Implements(EgameSdkUtil.class)
    public static class Egame {
        @Implementation public static void onPayComplete() { rec("egame.onPayComplete"); }
        @Implementation public static void onPayFailed() { rec("egame.onPayFailed"); }
        @Implementation public static void onPayCancel() { rec("egame.onPayCancel"); }
    }

    @Implements(MmSdkUtil.class)
    public static class Mm {
        @Implementation public static void onPayComplete(String s, String o) { rec("mm.onPayComplete", s, o); }
    }
}
