/*
 * Exercises PlatformFunction as the static bridge between native game code, Android and the DL SDK
 * singletons. Each test replaces the singletons it touches with mocks through mockShared and calls
 * the bridge as native code would. It then runs idle() so work posted to the main looper executes,
 * and checks the SDK mocks with verify and the native callbacks through Natives.calls. Callbacks
 * that the bridge hands to an SDK are fetched with arg and invoked by hand to play the SDK's
 * answers. Tests that rely on login, pay or battery tracking call agree() first.
 */
package com.k7k7.jniutil;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.view.WindowManager.LayoutParams.*;
import static com.k7k7.BaoHuang.Natives.*;
import static com.k7k7.jniutil.PlatformFunction.*;
import static org.junit.Assert.*;
import static org.mockito.ArgumentCaptor.forClass;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.*;
import android.net.*;
import android.os.Environment;
import android.provider.Settings;

import com.duole.emulatorLib.EasyProtectorLib;
import com.duole.games.sdk.account.*;
import com.duole.games.sdk.account.bean.account.*;
import com.duole.games.sdk.account.interfaces.account.*;
import com.duole.games.sdk.account.interfaces.login.OnLoginCallback;
import com.duole.games.sdk.core.DLCore;
import com.duole.games.sdk.core.bean.login.RealNameInfo;
import com.duole.games.sdk.core.core.PlatformSdk;
import com.duole.games.sdk.core.interfaces.OnRealNameCallback;
import com.duole.games.sdk.core.interfaces.share.OnShareCallback;
import com.duole.games.sdk.customerservice.DLCustomerService;
import com.duole.games.sdk.data.DLData;
import com.duole.games.sdk.data.bean.*;
import com.duole.games.sdk.launcher.DLLauncher;
import com.duole.games.sdk.launcher.config.DLLauncherPageType;
import com.duole.games.sdk.page.DLPage;
import com.duole.games.sdk.page.bean.DLCallbackInfo;
import com.duole.games.sdk.page.callback.DLPageCallback;
import com.duole.games.sdk.paycore.DLPay;
import com.duole.games.sdk.paycore.callback.DLPayCallback;
import com.duole.games.sdk.share.core.DLShare;
import com.duole.games.sdk.share.core.bean.ShareInfo;
import com.duole.games.sdk.wechatlogin.DLLoginWeChat;
import com.k7k7.BaoHuang.*;

import java.io.*;
import java.util.*;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.mockito.*;
import org.robolectric.shadows.ShadowNetworkInfo;

public class PlatformFunctionTest extends AppTestBase {
    /**
     * Eleven fields in constructor order, used by both account and pay real-name answers.
     */
    private static final RealNameInfo REAL_NAME = new RealNameInfo("id1", "Li", "2000", 1, "ok", 2, true, 3, 4, 5, "left");
    /**
     * How Natives records REAL_NAME: the same eleven values, space-joined after the method name.
     */
    private static final String REAL_NAME_CALL = "onRealNameInfoComplete id1 Li 2000 1 ok 2 true 3 4 5 left";

    /**
     * Sends a battery-changed broadcast carrying the given extras, then idles so a registered
     * receiver has run before the test reads the level.
     */
    private void battery(Intent intent) {
        activity.sendBroadcast(intent.setAction(Intent.ACTION_BATTERY_CHANGED));
        idle();
    }

    /**
     * Grants the storage permission that the share and save-image success paths need; the tests
     * check the failure path before calling this.
     */
    private void grantStorage() {
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returned by PlatformSdk.config inside openPage, so tests can verify the orientation set on
     * the page.
     */
    private final PlatformSdk.Config config = mock(PlatformSdk.Config.class);

    /**
     * Opens a page through the bridge and returns the DLPageCallback handed to DLPage.openPage, so
     * a test can play the page's requests. The url and both flags must pass unchanged.
     */
    private DLPageCallback openPage(DLPage page) {
        mockStatics(PlatformSdk.class).when(PlatformSdk::config).thenReturn(config);
        doOpenWebView("https://page.test", true, false);
        idle();
        verify(page).openPage(eq(activity), eq("https://page.test"), eq(true), eq(false), any());
        return arg(page, "openPage", DLPageCallback.class);
    }

    @Test
    public void policyAgreedSetsUpLoginPayAndRootCheckOnce() {
        DLLogin login = mockShared(DLLogin.class, DLLogin::sharedInstance);
        DLPay pay = mockShared(DLPay.class, DLPay::sharedInstance);
        mockStatics(EasyProtectorLib.class).when(EasyProtectorLib::checkIsRoot).thenReturn(true);
        // Before agreement copyText is expected to change nothing readable: getCopyText still
        // gives the empty string.
        copyText("early", "m", false);
        idle();
        assertEquals("", getCopyText(false));

        // Agreeing twice must still set login and pay up only once, since plain verify requires
        // exactly one call.
        agree();
        agree();
        verify(login).loginInit(activity);
        verify(pay).payInit(eq(activity), any());
        // A rooted result from checkIsRoot must make the bridge report an emulator.
        assertTrue(isEmulator());
    }

    @Test
    public void loginAndAccountRecordsReachSdkAndOnlyCodeZeroReachesNative() {
        DLLogin login = mockShared(DLLogin.class, DLLogin::sharedInstance);
        agree();
        autoLogin();
        reLogin();
        showLoginPanel(true, "again", false);
        idle();
        verify(login).login();
        verify(login).reLogin();
        verify(login).showLoginPanel(true, "again", false);
        // Only the result whose first field is 0 reaches native code; the one with 1 is dropped.
        arg(login, "setCallback", OnLoginCallback.class).onResult(new LoginResultInfo(1, 2, "bad", 500, "no"));
        arg(login, "setCallback", OnLoginCallback.class).onResult(new LoginResultInfo(0, 2, "tok", 200, "ok"));
        idle();
        assertEquals(List.of("onLoginComplete 0 2 tok 200 ok"), calls);

        String record = "{\"avatarurl\":\"a\",\"refid\":\"r\",\"password\":\"p\",\"nickname\":\"n\",\"userid\":\"u\"}";
        // The second list has an entry missing most fields and must be rejected whole:
        // syncRecordInfo is never called with 4. The complete list maps each JSON key onto the
        // AccountInfo field of the same name.
        syncAccountRecordInfo("[" + record + "]", 3);
        syncAccountRecordInfo("[" + record + ",{\"refid\":\"x\"}]", 4);
        idle();
        verify(login, never()).syncRecordInfo(any(), eq(4));
        AccountInfo info = (AccountInfo) arg(login, "syncRecordInfo", ArrayList.class).get(0);
        assertEquals("r p u n a", join(info.refid, info.password, info.userid, info.nickname, info.avatarurl));
    }

    @Test
    public void accountAnswersReachNative() {
        DLAccount account = mockShared(DLAccount.class, DLAccount::sharedInstance);
        DLLoginWeChat weChat = mockShared(DLLoginWeChat.class, DLLoginWeChat::sharedInstance);
        // These account calls run without agree() and go straight to DLAccount.
        authRealName();
        upgradeGuest();
        openAccountSafety();
        unregister();
        feedback();
        modifySystemAvatar("ref");
        modifyCustomAvatar();
        modifyUserNick(true);
        modifyUserGender(2);
        syncWechatInfo();
        idle();
        verify(account).upgradeGuest();
        verify(account).openAccountSafety();
        verify(account).unregister();
        verify(account).feedback();
        verify(account).modifySystemAvatar(eq("ref"), any());
        verify(account).modifyUserNick(eq(true), any());
        verify(account).modifyUserGender(eq(2), any());
        // A null real-name result must produce no native call, which is why the expected list
        // starts with REAL_NAME_CALL alone.
        arg(account, "authRealName", OnRealNameCallback.class).onResult(null);
        arg(account, "authRealName", OnRealNameCallback.class).onResult(REAL_NAME);
        // Each answer becomes a JSON string keyed as in the expected list, e.g. ("7", "a7") gives
        // {"avatar":"7","avatarurl":"a7"}.
        arg(account, "modifySystemAvatar", OnAvatarCallback.class).onResult("7", "a7");
        arg(account, "modifyCustomAvatar", OnAvatarCallback.class).onResult("8", "a8");
        arg(account, "modifyUserNick", OnNickCallback.class).onResult("Wang", 9, 10, 11);
        arg(account, "modifyUserGender", OnGenderCallback.class).onResult(1);
        // The WeChat answer arrives as gender, nick, avatar, url and is reordered into nick,
        // gender, avatar, avatarurl.
        arg(weChat, "syncWeChatInfo", OnSyncWeChatInfoCallback.class).onResult(2, "Zhao", "av", "url");
        idle();
        assertEquals(List.of(REAL_NAME_CALL,
                "onAvatarCallBack {\"avatar\":\"7\",\"avatarurl\":\"a7\"}",
                "onAvatarCallBack {\"avatar\":\"8\",\"avatarurl\":\"a8\"}",
                "onNickCallBack {\"nick\":\"Wang\",\"time\":9,\"cost\":10,\"coin\":11}",
                "onGenderCallBack {\"gender\":1}",
                "onUserInfoComplete {\"nick\":\"Zhao\",\"gender\":2,\"avatar\":\"av\",\"avatarurl\":\"url\"}"), calls);
    }

    @Test
    public void paidAnswerAndPayRealNameReachNative() {
        DLPay pay = mockShared(DLPay.class, DLPay::sharedInstance);
        agree();
        doUniversalPay("p1");
        doSdkRestore();
        idle();
        verify(pay).restore();
        verify(pay).pay(eq("p1"), any());
        // A real-name answer from the pay flow reaches native code the same way as an account one.
        arg(pay, "pay", OnRealNameCallback.class).onResult(REAL_NAME);
        // The payment result comes through the callback given to payInit at agreement, not through
        // pay.
        arg(pay, "payInit", DLPayCallback.class).payComplete(true);
        idle();
        assertEquals(List.of(REAL_NAME_CALL, "onPayComplete true"), calls);
    }

    @Test
    public void sharesBuildTheirContentAndMapPlatforms() {
        DLShare share = mockShared(DLShare.class, DLShare::sharedInstance);
        // Neither call before the grant reaches DLShare, because the six shares counted below are
        // exactly the six made after it; together they give a single onShareFinish false.
        sharePage(0, "", "img", "l", "t");
        shareImage(0, "/p.png", 0);
        idle();
        assertEquals(List.of("onShareFinish false"), calls);
        grantStorage();
        sharePage(0, "hi", "img", "", "");
        sharePage(1, "hi", "img", "link", "title");
        shareText(7, "txt");
        shareImage(1, "/p.png", 0);
        shareImage(0, "http://i", 1);
        shareMini("gh", "pages/x", "d", "img", "w", "T");
        idle();
        ArgumentCaptor<Integer> platform = forClass(Integer.class);
        ArgumentCaptor<ShareInfo> info = forClass(ShareInfo.class);
        verify(share, times(6)).share(eq(activity), platform.capture(), info.capture(), any());
        // Platforms 0 and 1 pass through, 7 becomes 0, and the mini program share uses 0.
        assertEquals(List.of(0, 1, 0, 1, 0, 0), platform.getAllValues());
        List<ShareInfo> s = info.getAllValues();
        // Page shares use content type 3; the empty link falls back to the redirect link from
        // Natives, and the empty title falls back to the fixed title shown.
        assertEquals("3 保皇 https://game.test/r hi img", join(s.get(0).shareContentType, s.get(0).title, s.get(0).url, s.get(0).text, s.get(0).imageUrl));
        // With both given, title and link pass as is.
        assertEquals("hi link", join(s.get(1).title, s.get(1).url));
        assertEquals("1 txt", join(s.get(2).shareContentType, s.get(2).text));
        // shareImage's last argument picks the source: 0 fills imagePath and 1 fills imageUrl,
        // leaving the other null. Image shares use content type 2.
        assertEquals("2 /p.png null", join(s.get(3).shareContentType, s.get(3).imagePath, s.get(3).imageUrl));
        assertEquals("null http://i", join(s.get(4).imagePath, s.get(4).imageUrl));
        // Mini program shares use content type 4 and always ask for a share ticket.
        assertEquals("4 gh pages/x true T", join(s.get(5).shareContentType, s.get(5).userName, s.get(5).path, s.get(5).withShareTicket, s.get(5).title));
    }

    @Test
    public void shareResultAnswersThePendingPageShareOnce() {
        DLShare share = mockShared(DLShare.class, DLShare::sharedInstance);
        DLPage page = mockShared(DLPage.class, DLPage::sharedInstance);
        // c1, whose description is empty, is expected to be answered false and c2 true.
        onWebViewShareLink(0, "l", "t", "", "i", "c1");
        onWebViewShareLink(0, "l", "t", "desc", "i", "c2");
        idle();
        arg(share, "share", OnShareCallback.class).onResult(0);
        // A second result still reaches native code, giving the third onShareFinish, but the page
        // is answered only once, as times(2) counts every page answer.
        arg(share, "share", OnShareCallback.class).onResult(0);
        idle();
        verify(page).shareLinkComplete(false, "c1");
        verify(page).shareLinkComplete(true, "c2");
        verify(page, times(2)).shareLinkComplete(any(Boolean.class), any());
        assertEquals(List.of("onShareFinish false", "onShareFinish true", "onShareFinish true"), calls);
    }

    @Test
    public void pageRequestsReachNativeCodeAndAndroid() {
        DLPage page = mockShared(DLPage.class, DLPage::sharedInstance);
        DLPageCallback c = openPage(page);
        // Opening a page sets it horizontal.
        verify(config).setIsVertical(false);
        c.onInterceptURL("u");
        c.login("c1");
        c.reportEvent("app", "ch", "v", "e", 2, "c2");
        // Of buyCoin's two numbers only the first, 600, reaches native code, after the channel; 60
        // is not passed on.
        c.buyCoin(600, "ch", 60, "c3");
        c.getMainGameInfo("c4");
        c.getDeviceInfo("c5");
        c.getCoinInfo("c6");
        c.getPayInfo("c7");
        c.getIsMusicOn();
        c.getIsEffectMusicOn();
        c.gameEventInfo("c8");
        c.doInit("d", "c9");
        // doInit is answered to the page at once, and native code is told through doWebViewInit.
        verify(page).doInitComplete(true, "c9");
        c.shareImage(0, 1, "img", "c10");
        c.closePage();
        idle();
        // After closePage, both the image share that native code asks for and the link share end
        // false, and each is also reported to native code as onShareFinish false.
        onWebViewShareImage(0, 1, "img", "c10");
        c.shareLink(0, "l", "t", "txt", "th", "c11");
        c.getSharingPlatform();
        c.canOpenApp("com.k7k7.BaoHuang");
        c.copyText("x", false);
        c.getCopyText(false);
        doHideWebViewCloseButton();
        doCloseWebView();
        idle();
        assertEquals(List.of("doWebViewInterceptUrl u", "dologin c1", "doWebViewReportEvent app ch v e 2 c2", "doWebViewBuyCoin ch 600 c3",
                "getMainGameInfo c4", "getDeviceInfo c5", "getCoinInfo c6", "getPayInfo c7", "doWebViewGetMusicSwitch",
                "doWebViewGetSoundEffectSwitch", "doWebViewGameEventInfo c8", "doWebViewInit", "doWebViewShareImage 0 1 img c10",
                "onCloseWebView", "onShareFinish false", "onShareFinish false"), calls);
        verify(page).shareImageComplete(false, "c10");
        verify(page).shareLinkComplete(false, "c11");
        // Only platform 0 is reported as available for sharing.
        verify(page).getSharingPlatformComplete(true, new ArrayList<>(List.of("0")));
        verify(page).canOpenAppComplete(true);
        verify(page).copyTextComplete(true);
        verify(page).getCopyTextComplete(true, "x");
        verify(page).hideCloseButton();
        verify(page, times(2)).closePage();
        verify(config, times(3)).setIsVertical(false);
    }

    @Test
    public void nativeAnswersReachThePage() throws Exception {
        DLPage page = mockShared(DLPage.class, DLPage::sharedInstance);
        agree();
        // Each native answer reaches the page with its callback id unchanged.
        loginComplete(false, "", "tok", "c1");
        reportEventComplete(false, "c2");
        // buyCoinComplete's 600 and 60 become the coin and coinChg fields of the DLCallbackInfo.
        buyCoinComplete(true, "ch", 600, 60, "c3");
        getMainGameInfoComplete(false, "ch", "lv", "cv", "gid", "app", "rv", "c4");
        // The widths become floats 720.0 and 1280.0; battery level and emulator come from bridge
        // state that AppTestBase resets to 0 and false.
        getDeviceInfoComplete(false, "dev", 720, 1280, "c5");
        getCoinInfoComplete(false, "[{\"goodsId\":\"g\",\"pricefen\":600,\"price\":6,\"goodName\":\"gold\"}]", "c6");
        // These calls, with callback "bad", pass true and entries that are sparse or not objects;
        // the never checks below require that neither reaches the page.
        getCoinInfoComplete(true, "[{\"goodsId\":\"g\"}]", "bad");
        // Pay info entries are JSON strings inside a JSON array and are parsed a second time,
        // giving name "wx" and payment 3.
        getPayInfoComplete(false, "[\"{\\\"name\\\":\\\"wx\\\",\\\"payment\\\":3}\"]", "c7");
        getPayInfoComplete(true, "[1]", "bad");
        // Event entries reach the page as strings, with an object passed on as its JSON text.
        gameEventInfoComplete(false, "[\"e1\",{\"k\":1}]", "c8");
        onWebViewGetMusicSwitchResult(true);
        onWebViewGetSoundEffectSwitchResult(false);
        idle();
        verify(page).loginComplete(false, "", "tok", "c1");
        verify(page).reportEventComplete(false, "c2");
        verify(page).buyCoinComplete(eq(true), eq("ch"), any(), eq("c3"));
        DLCallbackInfo i = arg(page, "buyCoinComplete", DLCallbackInfo.class);
        assertEquals("600 60", join(i.coin, i.coinChg));
        verify(page).getMainGameInfoComplete(eq(false), any(), eq("c4"));
        i = arg(page, "getMainGameInfoComplete", DLCallbackInfo.class);
        assertEquals("ch lv cv gid app rv", join(i.channel, i.logicVersion, i.clientVersion, i.duoleGameId, i.appName, i.reportEventVersion));
        verify(page).getDeviceInfoComplete(eq(false), any(), eq("c5"));
        i = arg(page, "getDeviceInfoComplete", DLCallbackInfo.class);
        assertEquals("dev 720.0 1280.0 0.0 false", join(i.device, i.deviceWidth, i.deviceHeight, i.batteryLevel, i.emulator));
        verify(page).getCoinInfoComplete(eq(false), any(), eq("c6"));
        i = (DLCallbackInfo) arg(page, "getCoinInfoComplete", ArrayList.class).get(0);
        assertEquals("g 600 6 gold", join(i.goodsId, i.priceFen, i.price, i.goodsName));
        verify(page).getPayInfoComplete(eq(false), any(), eq("c7"));
        i = (DLCallbackInfo) arg(page, "getPayInfoComplete", ArrayList.class).get(0);
        assertEquals("wx 3", join(i.name, i.payment));
        verify(page, never()).getCoinInfoComplete(any(Boolean.class), any(), eq("bad"));
        verify(page, never()).getPayInfoComplete(any(Boolean.class), any(), eq("bad"));
        verify(page).gameEventInfoComplete(false, new ArrayList<>(List.of("e1", "{\"k\":1}")), "c8");
        verify(page).getIsMusicOnComplete(true);
        verify(page).getIsEffectMusicOnComplete(false);
    }

    @Test
    public void openThingsFollowTheFallbackChain() {
        DLPage page = mockShared(DLPage.class, DLPage::sharedInstance);
        DLCore core = mockShared(DLCore.class, DLCore::sharedInstance);
        MockedStatic<Cocos2dxHelper> helper = mockStatics(Cocos2dxHelper.class);
        DLPageCallback c = openPage(page);
        // An empty url starts nothing, so the only started activity is the url fallback for the
        // absent package, and the queue is empty after it.
        openURL("");
        c.openApp("com.absent", "absent://x");
        idle();
        assertEquals("absent://x", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        marketAddress = "com.market";
        // A market package alone is not enough; it must also resolve the market details intent.
        assertFalse(canOpenAppMarket("com.market"));
        Intent details = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.k7k7.BaoHuang")).setPackage("com.market");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(details, new ResolveInfo());
        // Once the market resolves, opening an absent package goes to the market through DLCore.
        // The two market openers pass the app's own package and use their argument as the market.
        c.openApp("com.absent", "absent://x");
        openCurrentAppInAppMarket("m2");
        openAppCommentInAppMarket("m3");
        idle();
        verify(core).openAppInAppMarket(activity, "com.absent", "com.market");
        verify(core).openAppInAppMarket(activity, "com.k7k7.BaoHuang", "m2");
        verify(core).openAppInAppMarket(activity, "com.k7k7.BaoHuang", "m3");

        assertFalse(canOpenApp("com.absent"));
        // Opening the app's own package restarts AppActivity, finishes the current one and ends
        // the process.
        c.openApp("com.k7k7.BaoHuang", "x://y");
        idle();
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        helper.verify(Cocos2dxHelper::terminateProcess);
    }

    @Test
    public void deviceStateReadsNetworkBatteryAndNotifications() throws Exception {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Unlike SysUtil's raw types, this bridge maps no network to 0, mobile to 1 and wifi to 2.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(0, getConnectedType());
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, type, 0, true, true));
            assertEquals(type == ConnectivityManager.TYPE_WIFI ? 2 : 1, getConnectedType());
        }

        agree();
        // The level is level / scale, so 45 / 100 gives 0.45. A zero scale and a broadcast without
        // extras must both leave 0.45 in place.
        battery(new Intent().putExtra("level", 45).putExtra("scale", 100));
        battery(new Intent().putExtra("level", 45).putExtra("scale", 0));
        battery(new Intent());
        assertEquals(0.45f, getBatteryLevel(), 1e-6);

        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // The push permission follows the system's notification switch.
        assertFalse(checkPushPermission());
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        assertTrue(checkPushPermission());
    }

    @Test
    public void deviceIdRoundTripsAndSettingsAreRead() {
        syncDeviceId("dev-42");
        assertEquals("dev-42", getDeviceId());
        assertEquals("http://localhost", getServiceHost());
        // The mock is set up after the device id check, so only the background path comes from
        // DLCore.
        DLCore core = mockShared(DLCore.class, DLCore::sharedInstance);
        when(core.getBackgroundImagePath(activity)).thenReturn("/bg.png");
        assertEquals("/bg.png", getBackgroundImagePath());
    }

    @Test
    public void copyTextCopiesShowsTheMessageAndReadsBack() {
        agree();
        // After agreement copyText also shows its message through native code, and the text reads
        // back.
        copyText("code123", "copied", false);
        idle();
        assertEquals(List.of("onShowNativeMessage copied"), calls);
        assertEquals("code123", getCopyText(false));
    }

    @Test
    public void saveImageWritesJpegIntoDcim() throws Exception {
        // Before the grant the empty path and the missing file give only one native answer.
        onSaveImage("");
        onSaveImage("/x.png");
        idle();
        assertEquals(List.of("onSaveImageFinish false"), calls);
        grantStorage();
        // With BitmapFactory mocked, decoding returns null, so this attempt must answer false.
        try (MockedStatic<BitmapFactory> undecodable = mockStatic(BitmapFactory.class)) {
            onSaveImage("/x.png");
            idle();
        }
        File source = new File(activity.getCacheDir(), "shot.png");
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(source));
        onSaveImage(source.getPath());
        idle();
        // calls.get(0) is the answer from before the grant; the mocked decode and the real bitmap
        // follow in that order.
        assertEquals("onSaveImageFinish false onSaveImageFinish true", join(calls.get(1), calls.get(2)));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        // The PNG source is re-encoded and saved under DCIM with a .jpg name and non-empty
        // content.
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
    }

    @Test
    public void launchSchemesAndPushDataReachNativeOnce() {
        onLaunchAppParamsResult("{\"a\":1}");
        idle();
        // The launch params are delivered once even though start() runs again afterwards; scheme
        // and push data pass through with their arguments.
        start();
        onSaveSchemesResult("tok", "data");
        savePushData("push");
        idle();
        assertEquals(List.of("onLaunchAppParams {\"a\":1}", "onSaveSchemesData tok data", "onSavePushData push"), calls);
    }

    @Test
    public void systemSettingsScreenSecureAndExit() {
        DLCore core = mockShared(DLCore.class, DLCore::sharedInstance);
        MockedStatic<Cocos2dxHelper> helper = mockStatics(Cocos2dxHelper.class);
        openSystemSettings();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.getWindow().addFlags(FLAG_KEEP_SCREEN_ON);
        // Turning secure on and off changes only FLAG_SECURE; the keep-screen-on flag set
        // beforehand must survive both.
        setScreenSecureEnabled(true);
        idle();
        assertEquals(FLAG_SECURE | FLAG_KEEP_SCREEN_ON, activity.getWindow().getAttributes().flags & (FLAG_SECURE | FLAG_KEEP_SCREEN_ON));
        setScreenSecureEnabled(false);
        idle();
        assertEquals(FLAG_KEEP_SCREEN_ON, activity.getWindow().getAttributes().flags & (FLAG_SECURE | FLAG_KEEP_SCREEN_ON));
        coreExit();
        idle();
        verify(core).exit(activity);
        // Terminating finishes the activity and then ends the process through Cocos2dxHelper.
        terminateProcess();
        assertTrue(activity.isFinishing());
        helper.verify(Cocos2dxHelper::terminateProcess);
    }

    @Test
    public void launcherPagesAndCustomerServiceOpen() {
        MockedStatic<DLLauncher> launcher = mockStatics(DLLauncher.class);
        DLCustomerService service = mockShared(DLCustomerService.class, DLCustomerService::sharedInstance);
        removeLaunchShadeImage();
        showLauncherPage(1);
        showPermissionView();
        disauthorize();
        showFeedback(true);
        idle();
        launcher.verify(DLLauncher::removeShadeImageView);
        // The int argument indexes DLLauncherPageType.values(), so 1 picks the second page type.
        launcher.verify(() -> DLLauncher.showPage(activity, DLLauncherPageType.values()[1]));
        launcher.verify(() -> DLLauncher.showPermissionView(activity));
        launcher.verify(() -> DLLauncher.disauthorize(activity));
        // Feedback opens customer service with the application context, not the activity.
        verify(service).openCustomerService(activity.getApplicationContext());
    }

    @Test
    public void analyticsTracksEventsWithDefaultsAndSmallGameDynamicData() {
        DLData data = mockShared(DLData.class, DLData::sharedInstance);
        // Started again so dataInit runs with the mock in place and can be checked against the new
        // activity.
        Activity started = start();
        verify(data).dataInit(started);
        setTDAnalyticsAccountId("acc", "d");
        verify(data).login("acc", "d");
        smallGameDataInit("ch", "cp", "g");
        verify(data).smallGameDataInit(started, "ch", "cp", "g");
        trackTDAnalyticsEvent("n", "{\"evtname\":\"e\",\"cardage\":3,\"extra\":\"x\"}", "app");
        // Text that isn't JSON is dropped, so nothing is sent for "bad".
        trackTDAnalyticsEvent("n", "not json", "bad");
        verify(data).setDynamicSuperProperties(any(), eq("app"));
        verify(data, never()).eventClick(any(), eq("bad"));
        PropertiesModel p = arg(data, "setDynamicSuperProperties", PropertiesModel.class);
        // Missing numbers default to 0 and missing strings to empty, hence two spaces before x in
        // "3 0 0  x".
        assertEquals("3 0 0  x", join(p.cardAge, p.coinBalance, p.douBalance, p.vipName, p.extra));
        EventModel e = arg(data, "eventClick", EventModel.class);
        assertEquals("e   ", join(e.evtName, e.evtPos, e.playSeq, e.extra));

        reset(data);
        // Dynamic properties are set only when dynamicData is present, two of the three clicks;
        // their extra is the extra field if given, otherwise dynamicData. Click events are
        // expected for a1 and a3.
        smallGameDataEventClick("{\"evtname\":\"s\",\"appid\":\"a1\",\"dynamicData\":\"d\"}");
        smallGameDataEventClick("{\"appid\":\"a2\",\"extra\":\"e\",\"dynamicData\":\"d\"}");
        smallGameDataEventClick("{\"appid\":\"a3\",\"extra\":\"e\"}");
        verify(data, times(2)).setDynamicSuperProperties(any(), any());
        verify(data).setDynamicSuperProperties(argThat(m -> m.extra.equals("d")), eq("a1"));
        verify(data).setDynamicSuperProperties(argThat(m -> m.extra.equals("e")), eq("a2"));
        verify(data).eventClick(any(), eq("a1"));
        verify(data).eventClick(any(), eq("a3"));
    }

    @Test
    public void activityResultReachesThePageUntilDestroy() {
        DLPage page = mockShared(DLPage.class, DLPage::sharedInstance);
        Intent request = new Intent("pick");
        Intent data = new Intent();
        activity.startActivityForResult(request, 5);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        idle();
        verify(page).onActivityResult(5, Activity.RESULT_OK, data);
        // After destroy a direct onActivityResult call must no longer reach the page.
        app.pause().stop().destroy();
        onActivityResult(6, 0, null);
        idle();
        verify(page, never()).onActivityResult(eq(6), anyInt(), any());
    }
}
