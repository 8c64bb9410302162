/*
 * Robolectric shadow classes that replace the native entry points of PlatformFunction and the four
 * SDK helpers during tests. Each @Implementation method records its own name and arguments as one
 * space-joined string in the shared calls list, which tests compare against expected sequences.
 * The two getters answer instead with a fixed link and the settable market address. AppTestBase
 * clears calls and resets marketAddress before each test, since both are static and would
 * otherwise carry over from one test to the next.
 */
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
    /**
     * Filled in call order; tests read it after idle() so that work posted to the main looper has
     * already landed.
     */
    public static final List<String> calls = new ArrayList<>();
    /**
     * Returned by getMarketAddress; PlatformFunctionTest sets it to choose which market package
     * the bridge uses.
     */
    public static String marketAddress = "";

    /**
     * Joins the string forms of the arguments with single spaces; nulls print as "null". The
     * separator test uses the text built so far, so a leading empty argument adds nothing, while
     * an empty one in the middle leaves two spaces: join("a", "", "b") gives "a  b", as in the
     * expected "3 0 0  x".
     */
    public static String join(Object... args) {
        StringBuilder text = new StringBuilder();
        for (Object arg : args) text.append(text.length() > 0 ? " " : "").append(arg);
        return text.toString();
    }

    /** Records the calling native method's name and arguments. */
    static void rec(Object... args) {
        // Frame 0 of the walk is rec itself, so skipping one gives the shadow method that called
        // rec, whose name becomes the record's first word. That only holds when each shadow calls
        // rec directly.
        String name = StackWalker.getInstance().walk(frames -> frames.skip(1).findFirst()).get().getMethodName();
        // The arguments are joined first and passed as one piece, so a call with none gives
        // "onCloseWebView " and trim leaves "onCloseWebView".
        calls.add(join(name, join(args)).trim());
    }

    @Implements(PlatformFunction.class)
    public static class Platform {
        /**
         * Fixed link that PlatformFunctionTest expects as the url of a page share whose link is
         * empty.
         */
        @Implementation public static String getDefaultRedirectLink() { return "https://game.test/r"; }
        @Implementation public static String getMarketAddress() { return marketAddress; }
        @Implementation public static void onSaveSchemesData(String p, String s) { rec(p, s); }
        @Implementation public static void onSavePushData(String d) { rec(d); }
        @Implementation public static void onLaunchAppParams(String p) { rec(p); }
        @Implementation public static void onSaveImageFinish(boolean r) { rec(r); }
        @Implementation public static void onPayComplete(boolean r) { rec(r); }
        @Implementation public static void onShareFinish(boolean r) { rec(r); }
        @Implementation public static void onCloseWebView() { rec(); }
        @Implementation public static void onShowNativeMessage(String m) { rec(m); }
        /**
         * Recorded field by field so a test can match a line such as "onLoginComplete 0 2 tok 200
         * ok".
         */
        @Implementation public static void onLoginComplete(int r, int t, String v, int c, String m) { rec(r, t, v, c, m); }
        @Implementation public static void onUserInfoComplete(String i) { rec(i); }
        @Implementation public static void onAvatarCallBack(String i) { rec(i); }
        @Implementation public static void onGenderCallBack(String i) { rec(i); }
        @Implementation public static void onNickCallBack(String i) { rec(i); }
        /**
         * All eleven real-name fields are recorded in parameter order, which is how REAL_NAME_CALL
         * is built.
         */
        @Implementation public static void onRealNameInfoComplete(String id, String n, String d, long s, String ds, long t, boolean a,
                long as, long ai, long al, String ad) { rec(id, n, d, s, ds, t, a, as, ai, al, ad); }
        @Implementation public static void doWebViewInterceptUrl(String u) { rec(u); }
        @Implementation public static void doWebViewShareImage(int p, int t, String u, String c) { rec(p, t, u, c); }
        @Implementation public static void doWebViewInit() { rec(); }
        @Implementation public static void doWebViewReportEvent(String a, String ch, String v, String e, int t, String c) { rec(a, ch, v, e, t, c); }
        @Implementation public static void dologin(String c) { rec(c); }
        @Implementation public static void doWebViewBuyCoin(String ch, int p, String c) { rec(ch, p, c); }
        @Implementation public static void doWebViewGameEventInfo(String c) { rec(c); }
        @Implementation public static void doWebViewGetMusicSwitch() { rec(); }
        @Implementation public static void doWebViewGetSoundEffectSwitch() { rec(); }
        @Implementation public static void getMainGameInfo(String c) { rec(c); }
        @Implementation public static void getDeviceInfo(String c) { rec(c); }
        @Implementation public static void getCoinInfo(String c) { rec(c); }
        @Implementation public static void getPayInfo(String c) { rec(c); }
    }

    /**
     * The SDK helper shadows record only the completion callbacks that the payment listeners post
     * to the GL thread.
     */
    @Implements(BaiduSdkUtil.class)
    public static class Baidu {
        @Implementation public static void onPayComplete() { rec(); }
    }

    @Implements(PpSdkUtil.class)
    public static class Pp {
        @Implementation public static void onPayComplete() { rec(); }
    }

    @Implements(EgameSdkUtil.class)
    public static class Egame {
        @Implementation public static void onPayComplete() { rec(); }
        @Implementation public static void onPayFailed() { rec(); }
        @Implementation public static void onPayCancel() { rec(); }
    }

    @Implements(MmSdkUtil.class)
    public static class Mm {
        /**
         * Status and order id are recorded in that order; a missing order id appears as "null".
         */
        @Implementation public static void onPayComplete(String s, String o) { rec(s, o); }
    }
}
