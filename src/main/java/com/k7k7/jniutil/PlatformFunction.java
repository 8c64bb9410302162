/*
 * Static bridge between the Cocos engine's native code and the Android activity, the Android
 * system and the platform SDK modules for login, account, pay, share, web pages, analytics and
 * launcher pages. Most methods use the activity stored by init, so they only work between init and
 * destroy. Calls from native code usually post to the UI thread before they touch the SDK or
 * Android views, and SDK results post back to the GL thread before they enter the native on...
 * methods. The embedded web page talks through pageCallback: each request goes to a native
 * doWebView... or get... method with a call id, and native answers through the matching
 * ...Complete method, which hands that id back to the page. Login, pay, battery tracking and the
 * root check wait for launchWithPolicyAgreed, which sets them up once.
 */
package com.k7k7.jniutil;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import cn.udesk.R;

import com.duole.emulatorLib.EasyProtectorLib;
import com.duole.games.sdk.account.DLAccount;
import com.duole.games.sdk.account.DLLogin;
import com.duole.games.sdk.account.bean.account.AccountInfo;
import com.duole.games.sdk.account.bean.account.LoginResultInfo;
import com.duole.games.sdk.account.interfaces.account.OnAvatarCallback;
import com.duole.games.sdk.account.interfaces.account.OnGenderCallback;
import com.duole.games.sdk.account.interfaces.account.OnNickCallback;
import com.duole.games.sdk.account.interfaces.account.OnSyncWeChatInfoCallback;
import com.duole.games.sdk.account.interfaces.login.OnLoginCallback;
import com.duole.games.sdk.core.DLCore;
import com.duole.games.sdk.core.bean.login.RealNameInfo;
import com.duole.games.sdk.core.core.PlatformSdk;
import com.duole.games.sdk.core.interfaces.OnRealNameCallback;
import com.duole.games.sdk.core.interfaces.share.OnShareCallback;
import com.duole.games.sdk.core.ui.DLCocosActivity;
import com.duole.games.sdk.customerservice.DLCustomerService;
import com.duole.games.sdk.data.DLData;
import com.duole.games.sdk.data.bean.EventModel;
import com.duole.games.sdk.data.bean.PropertiesModel;
import com.duole.games.sdk.launcher.DLLauncher;
import com.duole.games.sdk.launcher.config.DLAuthorizeType;
import com.duole.games.sdk.launcher.config.DLLauncherPageType;
import com.duole.games.sdk.page.DLPage;
import com.duole.games.sdk.page.bean.DLCallbackInfo;
import com.duole.games.sdk.page.callback.DLPageCallback;
import com.duole.games.sdk.paycore.DLPay;
import com.duole.games.sdk.paycore.callback.DLPayCallback;
import com.duole.games.sdk.share.core.DLShare;
import com.duole.games.sdk.share.core.bean.ShareInfo;
import com.duole.games.sdk.wechatlogin.DLLoginWeChat;
import com.duole.permission.AppPermissionCallback;
import com.duole.permission.AppPermissionObject;
import com.duole.permission.AppPermissionUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformFunction {

    /*
    js->java webview share image    imageType
     */
    private static final int IMAGE_TYPE_LOCAL = 0;
    /**
     * The imageType values from the page or the game. shareImage and onWebViewShareImage set an
     * image path for 0 and an image URL for 1. Any other value sets neither, so the SDK gets a
     * share with no image.
     */
    private static final int IMAGE_TYPE_URL = 1;

    /**
     * Platform codes used by the game, the web page and doShare. getSupportSocialPlatforms offers
     * only the session code, but callers may still pass 1 to share to the timeline.
     */
    private static final int SOCIAL_PLATFORM_WECHATSESSION = 0; // 微信会话
    private static final int SOCIAL_PLATFORM_WECHATTIMELINE = 1;  // 微信朋友圈
    /**
     * States of webViewShareType. -1 means no web view share is waiting for its result. 0 and 1
     * record whether the pending share came from a link or an image request, so onShareResult can
     * call the matching DLPage completion.
     */
    private static final int WEBVIEW_SHARE_UNDEFINED = -1;
    private static final int WEBVIEW_SHARE_LINK = 0;
    private static final int WEBVIEW_SHARE_IMAGE = 1;

    /**
     * The single activity every SDK and Android call goes through. init sets it and destroy clears
     * it. Any method that dereferences it without a null check throws NullPointerException outside
     * that window.
     */
    private static DLCocosActivity thisActivity = null;
    /**
     * Launch parameters can arrive before init. onLaunchAppParamsResult keeps them here with
     * isLaunchFromWX set, and parseLaunchAppParams hands them to native once an activity exists.
     * Both are reset after delivery.
     */
    private static String launchAppParamsJsonStr = "";
    private static boolean isLaunchFromWX = false;
    /**
     * Set once by launchWithPolicyAgreed, on the UI thread. It guards repeated SDK setup, and
     * copyText checks it so that it does nothing before that setup.
     */
    private static boolean lazyInited = false;
    /**
     * Holds the result of EasyProtectorLib.checkIsRoot, taken in launchWithPolicyAgreed. It is
     * reported through isEmulator and getDeviceInfoComplete and stays false until that setup has
     * run.
     */
    private static boolean emulator = false;
    private static BroadcastReceiver batteryChangedReceiver = null;
    /**
     * Charge fraction from 0 to 1, written by the battery receiver. It reads 0 until the first
     * valid broadcast arrives.
     */
    private static float batteryLevel = 0;

    /**
     * The pending web view share, shared between the page callbacks, onWebViewShareLink and
     * onShareResult. A new share request overwrites it, so only the most recent share's call id is
     * reported back.
     */
    private static int webViewShareType = WEBVIEW_SHARE_UNDEFINED;
    private static String webViewShareCallId = "";


    /**
     * Receives requests from the embedded web page opened by doOpenWebView. Most of these post to
     * the GL thread and call a native method with the page's call id. Native code answers later
     * through the matching ...Complete method, which posts to the UI thread and calls DLPage with
     * the same id.
     */
    private static DLPageCallback pageCallback = new DLPageCallback() {
        @Override
        public void onInterceptURL(final String url) {
            // A native method may only run on the GL thread, so the URL is handed over there
            // rather than handled on the page's callback thread.
            thisActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    doWebViewInterceptUrl(url);
                }
            });
        }

        @Override
        public void canOpenApp(String packageName) {
            // Answered at once on the callback's thread, because canOpenApp only asks
            // PackageManager and needs no native code.
            DLPage.sharedInstance().canOpenAppComplete(PlatformFunction.canOpenApp(packageName));

        }

        @Override
        public void closePage() {
            // The orientation reset and native onCloseWebView run on the GL thread.
            // DLPage.closePage runs on the current thread, so the page may close before native
            // code hears of it.
            thisActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    PlatformSdk.config().setIsVertical(false);
                    onCloseWebView();
                    Cocos2dxGLSurfaceView.requestGLSurfaceViewFocus();
                }
            });
            DLPage.sharedInstance().closePage();
        }

        @Override
        public void copyText(final String text, final boolean slient) {
            thisActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // DLLauncher.copyText's boolean result goes straight back to the page. It
                    // works with the clipboard, so it is called on the UI thread.
                    DLPage.sharedInstance().copyTextComplete(DLLauncher.copyText(thisActivity, text, slient));
                }
            });

        }

        @Override
        public void getCopyText(final boolean slient) {
            thisActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String copyText = PlatformFunction.getCopyText(slient);
                    if (copyText.equals("PERMISSION_NOT_ALLOWED")) { //将copyText.equals("PERMISSION_NOT_ALLOWED")的情况判断为权限被拒
                        DLPage.sharedInstance().getCopyTextComplete(false, copyText);
                    } else {
                        DLPage.sharedInstance().getCopyTextComplete(true, copyText);
                    }
                }
            });

        }

        @Override
        public void getSharingPlatform() {
            // 0 微信   1朋友圈
            int[] socialPlatforms = PlatformFunction.getSupportSocialPlatforms();
            // Turns the platform codes into strings for the page. With only the session code
            // supported, the page receives ["0"].
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < socialPlatforms.length; i++) {
                list.add(Integer.toString(socialPlatforms[i]));
            }
            DLPage.sharedInstance().getSharingPlatformComplete(true, list);
        }

        @Override
        public void openApp(String packageName, String optToken) {
            // Fallback chain. If the package is installed, it is launched, with optToken as the
            // URL to try if launching fails. If not, and the market package named by native code
            // can show store pages, it opens in that market. Otherwise optToken is opened as a
            // URL, and an empty one does nothing.
            String marketAddress = PlatformFunction.getMarketAddress();
            if (PlatformFunction.canOpenApp(packageName)) {
                PlatformFunction.openApp(packageName, optToken);
            } else if (PlatformFunction.canOpenAppMarket(marketAddress)) {
                PlatformFunction.openAppInAppMarket(packageName, marketAddress);
            } else {
                PlatformFunction.openURL(optToken);
            }

        }

        @Override
        public void shareImage(final int platform, final int imageType, final String image, final String callId) {
            // The pending type and call id are stored before the GL hop, so the result that
            // reaches onShareResult after native code starts the share is reported under this call
            // id.
            webViewShareType = WEBVIEW_SHARE_IMAGE;
            webViewShareCallId = callId;
            thisActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    doWebViewShareImage(platform, imageType, image, callId);
                }
            });
        }

        @Override
        public void shareLink(final int platform, final String link, final String title, final String content, final String thumb, final String callId) {
            webViewShareType = WEBVIEW_SHARE_LINK;
            webViewShareCallId = callId;
            // An empty description fails at once through onShareResult(false). That reports to the
            // page with the call id stored just above and clears the pending state.
            if (TextUtils.isEmpty(content)) {
                onShareResult(false);
                return;
            }
            // The description is passed as the share text. The thumb goes in as the image URL and
            // the link as the redirect URL.
            sharePage(platform, content, thumb, link, title);
        }

        @Override
        public void doInit(final String data, String callId) {
            // doInitComplete is reported right away on this thread. The native doWebViewInit is
            // only queued, so the page may see success before native initialisation has run.
            thisActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    doWebViewInit();
                }
            });
            DLPage.sharedInstance().doInitComplete(true, callId);
        }

        @Override
        public void reportEvent(final String appId, final String channel, final String version, final String eventName, final int eventType, final String callId) {
            thisActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // Native code answers with reportEventComplete, passing back the same callId.
                    doWebViewReportEvent(appId, channel, version, eventName, eventType, callId);
                }
            });
        }

        @Override
        public void login(final String callId) {
            thisActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    dologin(callId);
                }
            });
        }

        @Override
        public void buyCoin(final int amount, final String channel, final int coin, final String callId) {
            thisActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // The page's amount is passed to native as the payment argument, in native's
                    // order of channel, payment, call id. The answer comes back through
                    // buyCoinComplete.
                    doWebViewBuyCoin(channel, amount, callId);
                }
            });
        }

        @Override
        public void getMainGameInfo(final String callId) {
            thisActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // Native code answers through getMainGameInfoComplete. The device, coin and
                    // pay requests below answer through getDeviceInfoComplete, getCoinInfoComplete
                    // and getPayInfoComplete in the same way.
                    PlatformFunction.getMainGameInfo(callId);
                }
            });
        }

        @Override
        public void getDeviceInfo(final String callId) {
            thisActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    PlatformFunction.getDeviceInfo(callId);
                }
            });

        }

        @Override
        public void getCoinInfo(final String callId) {
            thisActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    PlatformFunction.getCoinInfo(callId);
                }
            });

        }

        @Override
        public void getPayInfo(final String callId) {
            thisActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    PlatformFunction.getPayInfo(callId);
                }
            });
        }

        @Override
        public void getIsMusicOn() {
            thisActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // This request has no call id. Native code answers through
                    // onWebViewGetMusicSwitchResult, and the sound-effect request through
                    // onWebViewGetSoundEffectSwitchResult.
                    doWebViewGetMusicSwitch();
                }
            });
        }

        @Override
        public void getIsEffectMusicOn() {
            thisActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    doWebViewGetSoundEffectSwitch();
                }
            });
        }

        @Override
        public void gameEventInfo(final String callId) {
            thisActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    doWebViewGameEventInfo(callId);
                }
            });
        }
    };

    /**
     * The share SDK reports 0 for success and any other value for failure. Both outcomes go
     * through onShareResult, so a pending web view share gets completed and native code always
     * receives onShareFinish.
     */
    private static OnShareCallback shareCallback = new OnShareCallback() {
        @Override
        public void onResult(int result) {
            if (result == 0) {
                onShareResult(true);
            } else {
                onShareResult(false);
            }
        }
    };

    /**
     * The activity must be stored first, because parseLaunchAppParams and initTDAnalytics both use
     * it. Launch parameters received before init are delivered here.
     */
    public static void init(DLCocosActivity activity) {
        thisActivity = activity;
        parseLaunchAppParams();
        initTDAnalytics();
    }

    /**
     * The receiver is unregistered while the activity is still available, because unregistering
     * needs it. Afterwards every method that uses thisActivity without a null check fails until
     * init runs again.
     */
    public static void destroy() {
        if (batteryChangedReceiver != null) {
            thisActivity.unregisterReceiver(batteryChangedReceiver);
            batteryChangedReceiver = null;
        }
        thisActivity = null;
    }

    public static void initBattery() {
        // Tracks the charge from ACTION_BATTERY_CHANGED broadcasts. It is registered from
        // launchWithPolicyAgreed and unregistered in destroy.
        batteryChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int level = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", -1);
                // The extras default to -1 when missing, and such readings are skipped so the last
                // valid level stays. For example, level 45 with scale 100 stores 0.45, and a scale
                // of 0 is ignored so it cannot cause a division by zero.
                if (level >= 0 && scale > 0) {
                    batteryLevel = (float) level / (float) scale;
                }
            }
        };
        thisActivity.registerReceiver(batteryChangedReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * One-time SDK setup that must wait until the user has agreed to the policy. It wires the
     * login result to nativeLoginComplete and the pay result to onNativePayComplete, starts
     * battery tracking and takes the root check.
     */
    public static void launchWithPolicyAgreed() {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag is read and set on the UI thread, so a second call that is queued there
                // returns before any setup is repeated.
                if (lazyInited) {
                    return;
                }
                lazyInited = true;
                DLLogin.sharedInstance().loginInit(thisActivity);
                DLLogin.sharedInstance().setCallback(new OnLoginCallback() {
                    @Override
                    public void onResult(LoginResultInfo loginResultInfo) {
                        nativeLoginComplete(loginResultInfo);
                    }
                });
                DLPay.sharedInstance().payInit(thisActivity, new DLPayCallback() {
                    @Override
                    public void payComplete(final boolean isSuccess) {
                        PlatformFunction.onNativePayComplete(isSuccess);
                    }
                });
                initBattery();
                // The root check result is what isEmulator later reports.
                PlatformFunction.emulator = EasyProtectorLib.checkIsRoot();
            }
        });
    }

    /**
     * Finishes the activity first, then ends the process through Cocos2dxHelper. Callers should
     * expect nothing after this to run.
     */
    public static void terminateProcess() {
        thisActivity.finish();
        Cocos2dxHelper.terminateProcess();
    }

    public static void openURL(final String url) {
        // An empty or null URL is ignored. Otherwise an ACTION_VIEW intent is started on the UI
        // thread, which throws ActivityNotFoundException if no app can handle the URL.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                thisActivity.startActivity(intent);
            }
        });
    }

    /**
     * Launches another app by package name and then ends this process. The scheme URL is opened
     * only when launching did not get as far as ending the process.
     */
    public static void openApp(final String appLink, final String scheme) {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = false;
                try {
                    PackageManager packageManager = thisActivity.getPackageManager();
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed. The exception is caught, isSuccess stays false, and the scheme
                    // fallback runs.
                    PackageInfo packageInfo = packageManager.getPackageInfo(appLink, 0);
                    if (null != packageInfo) {
                        Intent intent = packageManager.getLaunchIntentForPackage(appLink);
                        thisActivity.startActivity(intent);
                        // Reached only if startActivity did not throw. The process is ended right
                        // after the other app is started.
                        PlatformFunction.terminateProcess();
                        isSuccess = true;
                    }
                } catch (Exception ignored) {
                }
                if (!isSuccess) {
                    PlatformFunction.openURL(scheme);
                }
            }
        });
    }

    /**
     * Same installed-package test as openApp, but synchronous on the caller's thread. It returns
     * false for any exception, such as an unknown package.
     */
    public static boolean canOpenApp(String appLink) {
        boolean isSuccess = false;
        try {
            PackageManager packageManager = thisActivity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(appLink, 0);
            if (null != packageInfo) {
                isSuccess = true;
            }
        } catch (Exception ignored) {
        }
        return isSuccess;
    }

    /**
     * An empty package name is ignored. The market package is passed to DLCore unchecked, so
     * callers that need a fallback should test canOpenAppMarket first.
     */
    public static void openAppInAppMarket(final String appLink, final String sMarketPackage) {
        if (TextUtils.isEmpty(appLink)) {
            return;
        }
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLCore.sharedInstance().openAppInAppMarket(thisActivity, appLink, sMarketPackage);
            }
        });
    }

    public static void openCurrentAppInAppMarket(String sMarketPackage) {
        openAppInAppMarket(thisActivity.getPackageName(), sMarketPackage);
    }

    /**
     * Opens this app's own store page, like openCurrentAppInAppMarket, but without that method's
     * empty-name check.
     */
    public static void openAppCommentInAppMarket(final String sMarketPackage) {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLCore.sharedInstance().openAppInAppMarket(thisActivity, thisActivity.getPackageName(), sMarketPackage);
            }
        });
    }

    public static boolean canOpenAppMarket(final String marketPackage) {
        if (TextUtils.isEmpty(marketPackage)) {
            return false;
        }
        Uri uri = Uri.parse("market://details?id=" + thisActivity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(marketPackage);
        List<ResolveInfo> infos = thisActivity.getPackageManager().queryIntentActivities(intent, 0);
        if (infos.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the last fraction stored by the battery receiver, without asking the system again.
     */
    public static float getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * Returns 0 when offline, 2 for wifi, 1 for mobile and -1 for any other type.
     */
    public static int getConnectedType() {
        if (!SysUtil.getInstance().isNetworkConnected()) {
            return 0;
        }
        int type = SysUtil.getInstance().getConnectedType();
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
                return 1;
            default:
                return -1;
        }
    }

    public static boolean checkPushPermission() {
        return DLLauncher.isPermissionAuthorized(thisActivity, DLAuthorizeType.NOTIFICATION);
    }

    public static void showFeedback(final boolean isShow) {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLCustomerService.sharedInstance().openCustomerService(thisActivity.getApplicationContext());
            }
        });
    }

    /**
     * Shares a web page link. Nothing is shared when text is empty. Title and redirect URL
     * defaults are filled in on the UI thread, and the result comes back through shareCallback.
     */
    public static void sharePage(final int nSocialPlatform,
                                 final String text,
                                 final String imageUrls,
                                 final String redirectUrl,
                                 final String title) {
        System.out.println("PlatformFunction sharePage text=" + text + " thumbUrl=" + imageUrls + " redirectUrl=" + redirectUrl + " title=" + title);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String shareTitle = title;
                if (TextUtils.isEmpty(title)) {
                    // With no title the app name resource is used, and with no redirect URL native
                    // code supplies a default link. Both lookups happen inside the UI runnable.
                    shareTitle = thisActivity.getString(R.string.app_name);
                }
                String shareUrl = redirectUrl;
                if (TextUtils.isEmpty(redirectUrl)) {
                    shareUrl = PlatformFunction.getDefaultRedirectLink();
                }
                ShareInfo shareInfo = new ShareInfo();
                // Each share method sets its own content type code: text 1, image 2, page 3 and
                // mini program 4.
                shareInfo.setShareContentType(3);
                shareInfo.setUrl(shareUrl);
                shareInfo.setTitle(shareTitle);
                shareInfo.setText(text);
                shareInfo.setImageUrl(imageUrls);
                // For the WeChat timeline the text also becomes the title, replacing the given
                // title or its app-name default.
                if (nSocialPlatform == SOCIAL_PLATFORM_WECHATTIMELINE) {
                    shareInfo.setTitle(text);
                }
                PlatformFunction.doShare(shareInfo, nSocialPlatform);
            }
        });
    }


    /**
     * Text-only share. Empty content is ignored, and no result is reported in that case.
     */
    public static void shareText(final int nSocialPlatform, final String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setText(content);
                shareInfo.setShareContentType(1);
                PlatformFunction.doShare(shareInfo, nSocialPlatform);
            }
        });
    }

    /**
     * Asks for storage permission, then shares a local file or a URL, depending on imageType. An
     * empty path is ignored without reporting a result.
     */
    public static void shareImage(final int nSocialPlatform, final String imagePath, final int imageType) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppPermissionUtil.showPermissionTip(
                        AppPermissionObject.build(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                "为了提供分享图片功能，请您允许使用存储权限",
                                true),
                        new AppPermissionCallback() {
                            @Override
                            public void onPermissionGranted(boolean isGranted) {
                                if (isGranted == false) {
                                    // A refusal goes straight to native onShareFinish(false) on
                                    // the GL thread. It bypasses onShareResult, so any pending web
                                    // view share stays pending.
                                    thisActivity.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            onShareFinish(false);
                                        }
                                    });
                                    return;
                                }
                                ShareInfo shareInfo = new ShareInfo();
                                shareInfo.setShareContentType(2);
                                if (imageType == IMAGE_TYPE_LOCAL) {
                                    shareInfo.setImagePath(imagePath);
                                } else if (imageType == IMAGE_TYPE_URL) {
                                    shareInfo.setImageUrl(imagePath);
                                }
                                // On success the result comes back through shareCallback and
                                // onShareResult.
                                PlatformFunction.doShare(shareInfo, nSocialPlatform);
                            }
                        });
            }
        });
    }

    /**
     * Always shares to the WeChat session target, whatever the caller wants, with mini program
     * type 0 and share ticket requested.
     */
    public static void shareMini(final String userName, final String path, final String description, final String image, final String webPageUrl, final String title) {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setText(description);
                shareInfo.setTitle(title);
                shareInfo.setUrl(webPageUrl);
                shareInfo.setImageUrl(image);
                shareInfo.setShareContentType(4);
                shareInfo.setUserName(userName);
                shareInfo.setPath(path);
                shareInfo.setMiniProgramType(0);
                shareInfo.setWithShareTicket(true);
                PlatformFunction.doShare(shareInfo, SOCIAL_PLATFORM_WECHATSESSION);
            }
        });
    }

    private static void doShare(ShareInfo shareInfo, int nSocialPlatform) {
        // SDK share target: 0 = WeChat session, 1 = WeChat timeline
        int socialPlatform = 0;
        // Maps the caller's platform code to the SDK's. Any value other than 0 or 1 falls back to
        // the session, so for example 5 shares as 0.
        if (nSocialPlatform == SOCIAL_PLATFORM_WECHATSESSION) {
            socialPlatform = 0;
        } else if (nSocialPlatform == SOCIAL_PLATFORM_WECHATTIMELINE) {
            socialPlatform = 1;
        }
        DLShare.sharedInstance().share(thisActivity, socialPlatform, shareInfo, shareCallback);
    }

    /**
     * The null check lets this run safely from Activity callbacks that arrive before init or after
     * destroy. The result goes to DLPage on the UI thread.
     */
    public static void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (thisActivity != null) {
            thisActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DLPage.sharedInstance().onActivityResult(requestCode, resultCode, data);
                }
            });
        }
    }

    /**
     * Copies text, and only when the copy succeeded shows the message through native code on the
     * GL thread. Calls before launchWithPolicyAgreed are dropped.
     */
    public static void copyText(final String sText, final String messsage, final boolean slient) {
        if (!lazyInited) {
            return;
        }
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (DLLauncher.copyText(PlatformFunction.thisActivity, sText, slient)) {
                    showNativeMessage(messsage);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread. The page callback wraps it in runOnUiThread, and it treats the
     * value "PERMISSION_NOT_ALLOWED" as a refusal.
     */
    public static final String getCopyText(final boolean slient) {
        return DLLauncher.getCopyText(thisActivity, slient);
    }

    public static boolean isEmulator() {
        return emulator;
    }

    /**
     * These delegate to DLCocosActivity and run on the caller's thread with no null check, so they
     * need init to have run.
     */
    public static boolean isObscured() {
        return thisActivity.isObscured();
    }

    public static int getFloatType() {
        return thisActivity.getFloatType();
    }

    public static boolean isScreenCapture() {
        return thisActivity.isCasted();
    }

    public static String getRuntimeInfo() {
        return thisActivity.getRuntimeInfo();
    }

    /**
     * Saves an image file into the public DCIM folder as a JPEG after storage permission is
     * granted. The outcome always reaches native code through onSaveImageResult: false on refusal,
     * on an undecodable file, or when no saved file exists at the end.
     */
    public static void onSaveImage(final String sPath) {
        if (TextUtils.isEmpty(sPath)) {
            return;
        }
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppPermissionUtil.showPermissionTip(
                        AppPermissionObject.build(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                "为了提供保存图片功能，请您允许使用存储权限",
                                true),
                        new AppPermissionCallback() {
                            @Override
                            public void onPermissionGranted(boolean isGranted) {
                                if (isGranted == false) {
                                    onSaveImageResult(isGranted);
                                    return;
                                }
                                boolean bSuccess = false;
                                // decodeFile returns null for a missing or unreadable file. That
                                // ends the save with false before anything is written.
                                Bitmap bmp = BitmapFactory.decodeFile(sPath);
                                if (bmp == null) {
                                    onSaveImageResult(false);
                                    return;
                                }
                                File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                if (!appDir.exists()) {
                                    appDir.mkdir();
                                }
                                // The name comes from the current time in milliseconds, for
                                // example 1700000000000.jpg. Two saves in the same millisecond
                                // would share one name.
                                String fileName = System.currentTimeMillis() + ".jpg";
                                File file = new File(appDir, fileName);
                                try (FileOutputStream fos = new FileOutputStream(file)) {
                                    // Quality 100 is the JPEG maximum. A false return from
                                    // compress is turned into an IOException, so the partial file
                                    // is deleted below.
                                    if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                                        throw new IOException("JPEG not written");
                                    }
                                    fos.flush();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // A failed write leaves no file behind, so it is not reported as saved.
                                    file.delete();
                                }
                                // The media scanner is asked to index the path, then success is
                                // judged only by whether the file still exists. After the delete
                                // on IOException that check gives false.
                                String saveDir = file.getAbsolutePath();
                                Uri uri = Uri.fromFile(new File(saveDir));
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                thisActivity.sendBroadcast(intent);
                                try {
                                    if (new File(saveDir).exists()) {
                                        bSuccess = true;
                                    }
                                } catch (Exception ignored) {
                                }
                                onSaveImageResult(bSuccess);
                            }
                        });
            }
        });
    }

    /**
     * Hands the result to native onSaveImageFinish on the GL thread, since the permission callback
     * may run on another thread.
     */
    public static void onSaveImageResult(final boolean bSaveResult) {
        thisActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onSaveImageFinish(bSaveResult);
            }
        });
    }

    /**
     * Only hops to the GL thread so native onSaveSchemesData receives the token and data there.
     */
    public static void onSaveSchemesResult(final String schemeToken, final String schemeData) {
        thisActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onSaveSchemesData(schemeToken, schemeData);
            }
        });
    }

    /**
     * May be called before init. The values are stored first and then delivered through
     * parseLaunchAppParams if the activity exists, or later from init if it does not.
     */
    public static void onLaunchAppParamsResult(final String paramsJsonStr) {
        isLaunchFromWX = true;
        launchAppParamsJsonStr = paramsJsonStr;
        parseLaunchAppParams();
    }

    /**
     * Does nothing without an activity or without pending parameters. The isLaunchFromWX check
     * keeps init from delivering an empty string when no launch parameters came in.
     */
    public static void parseLaunchAppParams() {
        if (thisActivity != null && isLaunchFromWX) {
            thisActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    onLaunchAppParams(launchAppParamsJsonStr);
                    // Cleared on the GL thread after delivery, so the same parameters are not
                    // handed to native twice.
                    launchAppParamsJsonStr = "";
                    isLaunchFromWX = false;
                }
            });
        }
    }

    /**
     * Only hops to the GL thread for native onSavePushData.
     */
    public static void savePushData(final String data) {
        thisActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onSavePushData(data);
            }
        });
    }

    /**
     * Runs on the caller's thread with no null check on the activity.
     */
    public static void openSystemSettings() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        thisActivity.startActivity(intent);
    }

    public static void setScreenSecureEnabled(final boolean value) {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With FLAG_SECURE as the mask, only that bit changes. true sets it and false
                // clears it, leaving other window flags as they were.
                thisActivity.getWindow().setFlags(value ? WindowManager.LayoutParams.FLAG_SECURE : 0,
                        WindowManager.LayoutParams.FLAG_SECURE);
            }
        });
    }

    public static void removeLaunchShadeImage() {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLLauncher.removeShadeImageView();
            }
        });
    }

    public static void showLauncherPage(final int pageType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // pageType is used as an ordinal of DLLauncherPageType. A value outside values()
                // throws ArrayIndexOutOfBoundsException on the UI thread.
                DLLauncherPageType launcherPageType = DLLauncherPageType.values()[pageType];
                DLLauncher.showPage(thisActivity, launcherPageType);
            }
        });
    }

    public static void showPermissionView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLLauncher.showPermissionView(thisActivity);
            }
        });
    }

    public static void disauthorize() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLLauncher.disauthorize(thisActivity);
            }
        });
    }

    /**
     * Opens a web page with pageCallback wired in, so the page's requests reach the methods above.
     */
    public static void doOpenWebView(final String webUrl, final boolean landscape, final boolean enbaleCustomClose) {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The SDK is told the page is vertical when it is not landscape. Both close paths
                // reset this to false.
                PlatformSdk.config().setIsVertical(!landscape);
                DLPage.sharedInstance().openPage(thisActivity, webUrl, landscape, enbaleCustomClose, pageCallback);
            }
        });
    }

    /**
     * Closes the page from native code. Unlike pageCallback.closePage, it does not call native
     * onCloseWebView.
     */
    public static void doCloseWebView() {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformSdk.config().setIsVertical(false);
                DLPage.sharedInstance().closePage();
            }
        });
    }

    public static void doHideWebViewCloseButton() {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLPage.sharedInstance().hideCloseButton();
            }
        });
    }

    /**
     * Shares an image for the web page after storage permission is granted. A refusal and the
     * later result both go through onShareResult, which reports under whatever call id
     * pageCallback.shareImage stored.
     */
    public static void onWebViewShareImage(final int nSocialPlatform, final int nImageType, final String sImagePathOrUrl, final String callId) {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppPermissionUtil.showPermissionTip(
                        AppPermissionObject.build(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                "为了提供分享图片功能，请您允许使用存储权限",
                                true),
                        new AppPermissionCallback() {
                            @Override
                            public void onPermissionGranted(boolean isGranted) {
                                if (isGranted == false) {
                                    onShareResult(false);
                                    return;
                                }
                                ShareInfo shareInfo = new ShareInfo();
                                shareInfo.setShareContentType(2);
                                if (nImageType == IMAGE_TYPE_LOCAL) {
                                    shareInfo.setImagePath(sImagePathOrUrl);
                                } else if (nImageType == IMAGE_TYPE_URL) {
                                    shareInfo.setImageUrl(sImagePathOrUrl);
                                }
                                PlatformFunction.doShare(shareInfo, nSocialPlatform);
                            }
                        });
            }
        });
    }

    /**
     * Marks a link share as pending, then shares the description as text. An empty description is
     * reported as failed at once.
     */
    public static void onWebViewShareLink(final int nSocialPlatform,
                                          final String redirectUrl, final String title,
                                          final String description, final String image,
                                          final String callId) {
        webViewShareType = WEBVIEW_SHARE_LINK;
        webViewShareCallId = callId;
        if (TextUtils.isEmpty(description)) {
            onShareResult(false);
            return;
        }
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // sharePage posts to the UI thread again, so the share runs one message later.
                PlatformFunction.sharePage(nSocialPlatform, description, image, redirectUrl, title);
            }
        });
    }

    /**
     * Native answer to getIsMusicOn, passed to the page on the UI thread.
     */
    public static void onWebViewGetMusicSwitchResult(final boolean isOpen) {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLPage.sharedInstance().getIsMusicOnComplete(isOpen);
            }
        });
    }

    public static void onWebViewGetSoundEffectSwitchResult(final boolean isOpen) {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLPage.sharedInstance().getIsEffectMusicOnComplete(isOpen);
            }
        });
    }

    /**
     * Central share result. A pending web view share is completed on DLPage under its stored call
     * id and then cleared, and native onShareFinish runs in every case.
     */
    public static void onShareResult(final boolean bResult) {
        if (WEBVIEW_SHARE_UNDEFINED != webViewShareType) {
            if (webViewShareType == WEBVIEW_SHARE_LINK) {
                DLPage.sharedInstance().shareLinkComplete(bResult, webViewShareCallId);
            } else if (WEBVIEW_SHARE_IMAGE == webViewShareType) {
                DLPage.sharedInstance().shareImageComplete(bResult, webViewShareCallId);
            }
            // Cleared so a later game share's result is not reported to the page as well.
            webViewShareType = WEBVIEW_SHARE_UNDEFINED;
            webViewShareCallId = "";
        }
        thisActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                PlatformFunction.onShareFinish(bResult);
            }
        });
    }

    /**
     * Native answer to dologin. It passes the login outcome back to the page under the request's
     * call id.
     */
    public static void loginComplete(boolean isSucc, String errorMessage, String accessToken, String callId) {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLPage.sharedInstance().loginComplete(isSucc, errorMessage, accessToken, callId);
            }
        });
    }

    public static void reportEventComplete(final boolean isSucc, final String callId) {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLPage.sharedInstance().reportEventComplete(isSucc, callId);
            }
        });
    }

    /**
     * The SDK takes int, so the long values are narrowed. Values above Integer.MAX_VALUE wrap:
     * 3,000,000,000 becomes -1,294,967,296. amount goes to setCoin and coin goes to setCoinChg.
     */
    public static void buyCoinComplete(final boolean isSucc, final String channel, final long amount, final long coin, final String callId) {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLCallbackInfo info = new DLCallbackInfo();
                info.setCoin((int) amount);
                info.setCoinChg((int) coin);
                DLPage.sharedInstance().buyCoinComplete(isSucc, channel, info, callId);
            }
        });
    }

    /**
     * Native answer to getMainGameInfo. It packs the strings into one DLCallbackInfo for the page.
     */
    public static void getMainGameInfoComplete(final boolean isSucc, final String channel, final String logicVersion, final String clientVersion, final String duoleGameId, final String appName, final String reportEventVersion, final String callId) {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLCallbackInfo info = new DLCallbackInfo();
                info.setChannel(channel);
                info.setLogicVersion(logicVersion);
                info.setClientVersion(clientVersion);
                info.setDuoleGameId(duoleGameId);
                info.setAppName(appName);
                info.setReportEventVersion(reportEventVersion);
                DLPage.sharedInstance().getMainGameInfoComplete(isSucc, info, callId);
            }
        });
    }

    /**
     * Only the device id, size, root-check flag and battery level come from real values. Model,
     * names and package names are empty strings, notch is false and net type is 0.
     */
    public static void getDeviceInfoComplete(final boolean isSucc, final String deviceID, final float w, final float h, final String callId) {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLCallbackInfo info = new DLCallbackInfo();
                info.setDevice(deviceID);
                info.setModel("");
                info.setDeviceName("");
                info.setEmulator(PlatformFunction.isEmulator());
                info.setNotch(false);
                info.setDeviceWidth(w);
                info.setDeviceHeight(h);
                info.setNetType(0);
                info.setBatteryLevel(PlatformFunction.getBatteryLevel());
                info.setPackageName("");
                info.setShopPackageName("");
                DLPage.sharedInstance().getDeviceInfoComplete(isSucc, info, callId);
            }
        });
    }

    /**
     * coinsJson must be a JSON array of objects with goodsId, pricefen, price and goodName, for
     * example [{"goodsId":"g1","pricefen":600,"price":6,"goodName":"coin"}]. A missing key or bad
     * JSON is caught and logged, and the page then never receives this completion.
     */
    public static void getCoinInfoComplete(final boolean isSucc, final String coinsJson, final String callId) throws JSONException {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<DLCallbackInfo> list = new ArrayList<DLCallbackInfo>();
                    JSONArray jr = new JSONArray(coinsJson);
                    for (int i = 0; i < jr.length(); i++) {
                        // Each element is turned back into text and parsed again, so every element
                        // must itself be a JSON object.
                        String objStr = jr.get(i).toString();
                        JSONObject json = new JSONObject(objStr);
                        String id = json.getString("goodsId");
                        int fen = json.getInt("pricefen");
                        int yuan = json.getInt("price");
                        String name = json.getString("goodName");
                        DLCallbackInfo info = new DLCallbackInfo();
                        info.setGoodsId(id);
                        info.setPrice(yuan);
                        info.setPriceFen(fen);
                        info.setGoodsName(name);
                        list.add(info);
                    }
                    DLPage.sharedInstance().getCoinInfoComplete(isSucc, list, callId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * paysJson must be a JSON array of objects with name and payment, for example
     * [{"name":"n","payment":1}]. Any parse error is logged and the completion is skipped.
     */
    public static void getPayInfoComplete(final boolean isSucc, final String paysJson, final String callId) throws JSONException {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<DLCallbackInfo> list = new ArrayList<DLCallbackInfo>();
                    JSONArray jr = new JSONArray(paysJson);
                    for (int i = 0; i < jr.length(); i++) {
                        String objStr = jr.get(i).toString();
                        JSONObject json = new JSONObject(objStr);
                        String name = json.getString("name");
                        int payment = json.getInt("payment");
                        DLCallbackInfo info = new DLCallbackInfo();
                        info.setPayment(payment);
                        info.setName(name);
                        list.add(info);
                    }
                    DLPage.sharedInstance().getPayInfoComplete(isSucc, list, callId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each array element is passed on as its string form: strings as they are, objects and numbers
     * as their JSON text. Bad JSON skips the completion.
     */
    public static void gameEventInfoComplete(final boolean isSucc, final String gameEvent, final String callId) throws JSONException {
        thisActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<String> list = new ArrayList<String>();
                    JSONArray jr = new JSONArray(gameEvent);
                    for (int i = 0; i < jr.length(); i++) {
                        String objStr = jr.get(i).toString();
                        list.add(objStr);
                    }
                    DLPage.sharedInstance().gameEventInfoComplete(isSucc, list, callId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * These helpers post to the activity's UI thread and GL thread, and they need init to have
     * run.
     */
    private static void runOnUiThread(Runnable runnable) {
        thisActivity.runOnUiThread(runnable);
    }

    private static void runOnGLThread(Runnable runnable) {
        thisActivity.runOnGLThread(runnable);
    }



    /**
     * Parses a JSON array of saved accounts with avatarurl, refid, password, nickname and userid,
     * and hands them to the login SDK with the channel. A single bad entry aborts the whole sync.
     */
    public static void syncAccountRecordInfo(final String accountInfoJsonStr, final int channel) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<AccountInfo> accountInfoArrayList = new ArrayList<AccountInfo>();
                    JSONArray jr = new JSONArray(accountInfoJsonStr);
                    for (int i = 0; i < jr.length(); i++) {
                        String objStr = jr.get(i).toString();
                        JSONObject json = new JSONObject(objStr);
                        String avatarurl = json.getString("avatarurl");
                        String refid = json.getString("refid");
                        String password = json.getString("password");
                        String nickname = json.getString("nickname");
                        String userid = json.getString("userid");
                        // AccountInfo takes its values in the order refid, password, userid,
                        // nickname, avatarurl, which differs from the order they are read here.
                        AccountInfo accountInfo = new AccountInfo(refid, password, userid, nickname, avatarurl);
                        accountInfoArrayList.add(accountInfo);
                    }
                    DLLogin.sharedInstance().syncRecordInfo(accountInfoArrayList, channel);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The login result arrives through the OnLoginCallback set in launchWithPolicyAgreed, so that
     * setup must have run first.
     */
    public static void autoLogin() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLLogin.sharedInstance().login();
            }
        });
    }

    public static void reLogin() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLLogin.sharedInstance().reLogin();
            }
        });
    }

    /**
     * Shows the SDK login panel. The outcome also arrives through the login callback from
     * launchWithPolicyAgreed.
     */
    public static void showLoginPanel(final boolean isLoginReLogin, final String loginReLoginText, final boolean isChangeAccount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLLogin.sharedInstance().showLoginPanel(isLoginReLogin, loginReLoginText, isChangeAccount);
            }
        });
    }

    /**
     * The profile arrives through the SDK callback. It is packed as JSON with the keys nick,
     * gender, avatar and avatarurl, then delivered to native code on the GL thread.
     */
    public static void syncWechatInfo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLLoginWeChat.sharedInstance().syncWeChatInfo(thisActivity, new OnSyncWeChatInfoCallback() {
                    @Override
                    public void onResult(int gender, String nick, String avatar, String avatarUrl) {
                        try {
                            System.out.println("PlatformFunction syncWechatInfo gender=" + gender + " nick=" + nick + " avatar=" + avatar + " avatarUrl=" + avatarUrl);
                            // These key names are what native onUserInfoComplete reads. Changing
                            // them changes the data native code receives.
                            JSONObject infoJSO = new JSONObject();
                            infoJSO.put("nick", nick);
                            infoJSO.put("gender", gender);
                            infoJSO.put("avatar", avatar);
                            infoJSO.put("avatarurl", avatarUrl);
                            String infoStr = infoJSO.toString();
                            System.out.println("PlatformFunction syncWechatInfo result=" + infoStr);
                            nativeUserInfoComplete(infoStr);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                    }
                });
            }
        });
    }


    /**
     * The real-name result goes to nativeRealNameInfoComplete, which drops a null result.
     */
    public static void authRealName() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLAccount.sharedInstance().authRealName(new OnRealNameCallback() {
                    @Override
                    public void onResult(RealNameInfo realNameInfo) {
                        nativeRealNameInfoComplete(realNameInfo);
                    }
                });
            }
        });
    }

    public static void upgradeGuest() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLAccount.sharedInstance().upgradeGuest();
            }
        });
    }


    public static void openAccountSafety() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLAccount.sharedInstance().openAccountSafety();
            }
        });
    }

    /**
     * The chosen avatar is sent to native as {"avatar":id,"avatarurl":url} through
     * onAvatarCallBack on the GL thread. modifyCustomAvatar uses the same keys.
     */
    public static void modifySystemAvatar(final String refid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLAccount.sharedInstance().modifySystemAvatar(refid, new OnAvatarCallback() {
                    @Override
                    public void onResult(String avatarId, String avatarUrl) {
                        try {
                            JSONObject infoJSO = new JSONObject();
                            infoJSO.put("avatar", avatarId);
                            infoJSO.put("avatarurl", avatarUrl);
                            String infoStr = infoJSO.toString();
                            Log.d("cocos2dx", "jsonString >>> " + infoStr);
                            nativeAvatarCallBack(infoStr);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                    }
                });
            }
        });
    }

    public static void modifyCustomAvatar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLAccount.sharedInstance().modifyCustomAvatar(new OnAvatarCallback() {
                    @Override
                    public void onResult(String avatarId, String avatarUrl) {
                        try {
                            JSONObject infoJSO = new JSONObject();
                            infoJSO.put("avatar", avatarId);
                            infoJSO.put("avatarurl", avatarUrl);
                            String infoStr = infoJSO.toString();
                            nativeAvatarCallBack(infoStr);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                    }
                });
            }
        });
    }

    /**
     * The result becomes JSON with nick, time, cost and coin, where coin carries coinBalance. It
     * reaches native onNickCallBack on the GL thread.
     */
    public static void modifyUserNick(final boolean isNeedCost) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLAccount.sharedInstance().modifyUserNick(isNeedCost, new OnNickCallback() {
                    @Override
                    public void onResult(String nick, long time, long cost, long coinBalance) {

                        try {
                            JSONObject infoJSO = new JSONObject();
                            infoJSO.put("nick", nick);
                            infoJSO.put("time", time);
                            infoJSO.put("cost", cost);
                            infoJSO.put("coin", coinBalance);
                            String infoStr = infoJSO.toString();
                            nativeNickCallBack(infoStr);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        });

    }

    /**
     * The gender confirmed by the SDK, not the requested one, is sent to native as {"gender":n}.
     */
    public static void modifyUserGender(final int gender) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLAccount.sharedInstance().modifyUserGender(gender, new OnGenderCallback() {
                    @Override
                    public void onResult(int gender) {
                        try {
                            JSONObject infoJSO = new JSONObject();
                            infoJSO.put("gender", gender);
                            String infoStr = infoJSO.toString();
                            nativeGenderCallBack(infoStr);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        });
    }


    public static void unregister() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLAccount.sharedInstance().unregister();
            }
        });
    }

    public static void feedback() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLAccount.sharedInstance().feedback();
            }
        });
    }


    /**
     * Reads the configured value under the key game_service_host, on the caller's thread.
     */
    public static final String getServiceHost() {
        return DLCore.config().getConfigStringValue("game_service_host");
    }


    /**
     * The stored id is kept encrypted by DLCore config. It is decrypted with the config's own
     * AESDecrypt before being returned.
     */
    public static String getDeviceId() {
        String deviceId = DLCore.config().deviceId();
        return DLCore.config().AESDecrypt(deviceId);
    }

    /**
     * Hands an id from native code to DLCore config on the caller's thread.
     */
    public static void syncDeviceId(final String deviceId) {
        DLCore.config().syncDeviceId(deviceId);
    }


    /**
     * The null check runs inside the UI runnable, so an exit queued just before destroy does
     * nothing.
     */
    public static void coreExit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (thisActivity != null) {
                    DLCore.sharedInstance().exit(thisActivity);
                }
            }
        });
    }

    /////////////////////////////////////// java call Cocos  ///////////////////////////////////////////////
    public static native void onSaveSchemesData(String params, String source);

    /**
     * The native methods from here on are implemented by the engine and must be called on the GL
     * thread. The Java wrappers above post there before calling them.
     */
    public static native void onClearLogin(boolean backToLoginPanel);

    /**
     * Called on the UI thread from sharePage when no redirect URL is given.
     */
    public static native String getDefaultRedirectLink();

    public static native void onSavePushData(String push_data);

    public static native void onLaunchAppParams(String paramsJsonStr);

    public static native void onSaveImageFinish(boolean bResult);

    /**
     * Called from pageCallback.openApp to choose the market package for the store fallback.
     */
    public static native String getMarketAddress();

    public static native void onPayComplete(boolean bSuccess);

    /**
     * Called from onShareResult for every share result, and directly when shareImage is refused
     * permission.
     */
    public static native void onShareFinish(boolean result);

    /**
     * Called only from pageCallback.closePage, when the page closes itself.
     */
    public static native void onCloseWebView();

    public static native String getWXAppId();

    public static native String getWXAppSecret();

    /////////////////////////////////////// java call Cocos2D  ///////////////////////////////////////////////

    public static native String getChannelType();

    public static native String getChannelGroupType();

    public static native String getUmengChannelId();

    public static native void onShowNativeMessage(String arg);

    /**
     * Called through nativeLoginComplete, which forwards only results with code 0.
     */
    public static native void onLoginComplete(int resultCode, int loginType, String verifyToken, int code, String message);

    public static native void onUserInfoComplete(String userInfoStr);

    public static native void onAvatarCallBack(String infoStr);

    public static native void onGenderCallBack(String infoStr);

    public static native void onNickCallBack(String infoStr);

    /**
     * Receives every RealNameInfo field separately, in this order, from
     * nativeRealNameInfoComplete.
     */
    public static native void onRealNameInfoComplete(String idNumber,
                                                     String name,
                                                     String date,
                                                     long status,
                                                     String desc,
                                                     long times,
                                                     boolean adult,
                                                     long anti_addiction_status,
                                                     long anti_addiction_interval,
                                                     long anti_addiction_left_time,
                                                     String anti_addiction_desc);


    /**
     * 将参数表拼成URL编码的 key=value&key=value 字符串
     *
     * @param params 参数表
     * @return String
     */
    private static String generateHttpRequestParams(HashMap<String, String> params) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // HashMap gives no fixed key order, so the pairs may appear in any order. For example,
            // {a:"x y"} gives a=x+y, because URLEncoder writes a space as +.
            Object[] keys = params.keySet().toArray();
            for (int i = 0; i < keys.length; ++i) {
                String key = (String) keys[i];
                if (i > 0) {
                    stringBuilder.append("&");
                }
                // Only values are URL-encoded, keys are not. A null value makes encode throw, the
                // exception is logged, and the pairs built so far are returned.
                stringBuilder.append(String.format("%s=%s", key, URLEncoder.encode(params.get(key), "UTF-8")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static String getBackgroundImagePath() {
        return DLCore.sharedInstance().getBackgroundImagePath(thisActivity);
    }

    /**
     * Hooked up as the pay callback in launchWithPolicyAgreed. It passes success or failure to
     * native onPayComplete on the GL thread.
     */
    private static void onNativePayComplete(final boolean isSuccess) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onPayComplete(isSuccess);
            }
        });
    }

    /**
     * The param string goes to the pay SDK unchanged. The pay outcome arrives through the payInit
     * callback, while this callback only forwards real-name information.
     */
    public static void doUniversalPay(final String param) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLPay.sharedInstance().pay(param, new OnRealNameCallback() {
                    @Override
                    public void onResult(RealNameInfo realNameInfo) {
                        nativeRealNameInfoComplete(realNameInfo);
                    }
                });
            }
        });
    }

    public static void doSdkRestore() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLPay.sharedInstance().restore();
            }
        });
    }

    /**
     * Posts native onClearLogin to the GL thread with the flag saying whether to return to the
     * login panel.
     */
    private static void nativeClearLogin(final boolean backToLoginPanel) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onClearLogin(backToLoginPanel);
            }
        });
    }

    private static void nativeLoginComplete(LoginResultInfo loginResultInfo) {
        // Only results with code 0 reach native code, so onLoginComplete always receives 0 as its
        // resultCode. Other results are dropped here.
        if (loginResultInfo.getResultCode() != 0) {
            return;
        }
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onLoginComplete(loginResultInfo.getResultCode(),
                        loginResultInfo.getLoginType(),
                        loginResultInfo.getVerifyToken(),
                        loginResultInfo.getCode(),
                        loginResultInfo.getMessage());
            }
        });
    }

    private static void nativeUserInfoComplete(final String userInfoStr) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onUserInfoComplete(userInfoStr);
            }
        });


    }

    private static void nativeAvatarCallBack(final String infoStr) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onAvatarCallBack(infoStr);
            }
        });


    }

    private static void nativeGenderCallBack(final String infoStr) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onGenderCallBack(infoStr);
            }
        });
    }

    private static void nativeNickCallBack(final String infoStr) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onNickCallBack(infoStr);
            }
        });
    }

    private static void nativeRealNameInfoComplete(final RealNameInfo realNameInfo) {
        // A null result is dropped, so native code hears nothing for that request.
        if (realNameInfo == null) {
            return;
        }
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onRealNameInfoComplete(realNameInfo.getIdNumber(),
                        realNameInfo.getName(),
                        realNameInfo.getDate(),
                        realNameInfo.getStatus(),
                        realNameInfo.getDesc(),
                        realNameInfo.getTimes(),
                        realNameInfo.getAdult(),
                        realNameInfo.getAntiAddictionStatus(),
                        realNameInfo.getAntiAddictionInterval(),
                        realNameInfo.getAntiAddictionLeftTime(),
                        realNameInfo.getAntiAddictionDesc());
            }
        });
    }

    /**
     * Used by copyText after a successful copy. It shows the message through native code on the GL
     * thread.
     */
    private static void showNativeMessage(final String arg) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onShowNativeMessage(arg);
            }
        });
    }

    /**
     * Only the session code is offered. The page's getSharingPlatform reads this list.
     */
    public static int[] getSupportSocialPlatforms() {
        return new int[]{SOCIAL_PLATFORM_WECHATSESSION};
    }

    /**
     * Called from init, once the activity has been stored.
     */
    public static void initTDAnalytics() {
        DLData.sharedInstance().dataInit(thisActivity);
    }

    public static void setTDAnalyticsAccountId(String accountId, String data) {
        DLData.sharedInstance().login(accountId, data);
    }

    /**
     * jsonStr fields fill both the super properties and the click event, and missing keys become
     * empty strings or 0. Malformed JSON is logged and nothing is sent. data is passed with both
     * calls.
     */
    public static void trackTDAnalyticsEvent(String name, String jsonStr, String data) {
        try {

            JSONObject jsonObject = new JSONObject(jsonStr);
            String evtName = jsonObject.optString("evtname", "");
            String evtpos = jsonObject.optString("evtpos", "");
            String playSeq = jsonObject.optString("play_seq", "");
            String clickextra = jsonObject.optString("clickextra", "");

            PropertiesModel model = new PropertiesModel();
            model.setCardAge(jsonObject.optInt("cardage", 0));
            model.setCoinBalance(jsonObject.optLong("coin_balance", 0));
            model.setDouBalance(jsonObject.optLong("dou_balance", 0));
            model.setVipName(jsonObject.optString("vip_name", ""));
            model.setExtra(jsonObject.optString("extra", ""));
            // The dynamic super properties are set before the click event is recorded, and that
            // order is kept here.
            DLData.sharedInstance().setDynamicSuperProperties(model, data);
            EventModel eventModel = new EventModel(evtName, evtpos, playSeq);
            eventModel.setExtra(clickextra);
            DLData.sharedInstance().eventClick(eventModel, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes channel, cp and gameId to the analytics SDK with the activity, on the caller's
     * thread.
     */
    public static void smallGameDataInit(String channel, String cp, String gameId) {
        DLData.sharedInstance().smallGameDataInit(thisActivity,
                channel,
                cp,
                gameId);
    }

    /**
     * Parses one event. appid picks the target for both calls, and super properties are set only
     * when dynamicData is non-empty.
     */
    public static void smallGameDataEventClick(String eventItem) {
        try {
            JSONObject jsonObject = new JSONObject(eventItem);
            String evtName = jsonObject.optString("evtname", "");
            String evtPosition = jsonObject.optString("evtpos", "");
            String extra = jsonObject.optString("extra", "");
            String appId = jsonObject.optString("appid", "");
            String playSeq = jsonObject.optString("play_seq", "");
            String dynamicData = jsonObject.optString("dynamicData", "");
            if (!dynamicData.isEmpty()) {
                PropertiesModel model = new PropertiesModel();
                // When the JSON has no extra key, dynamicData becomes the extra. So
                // {"dynamicData":"d"} sets extra "d", while {"extra":"e","dynamicData":"d"} sets
                // "e".
                model.setExtra(jsonObject.optString("extra", dynamicData));
                DLData.sharedInstance().setDynamicSuperProperties(model, appId);
            }
            EventModel model = new EventModel(evtName, evtPosition, playSeq);
            model.setExtra(extra);
            DLData.sharedInstance().eventClick(model, appId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Native handlers for the web page's requests. pageCallback calls them on the GL thread, and
     * most of them reply through a ...Complete method with the call id they were given.
     */
    public static native void doWebViewInterceptUrl(String url);

    public static native void doWebViewShareImage(int platform, int imagetype, String url, String callid);

    public static native void doWebViewInit();

    public static native void doWebViewReportEvent(String appid, String chanel, String version, String action, int type, String callId);

    /**
     * Replies through loginComplete with the same call id.
     */
    public static native void dologin(String callid);

    /**
     * Replies through buyCoinComplete with the same call id.
     */
    public static native void doWebViewBuyCoin(String chanelId, int payment, String callid);

    public static native void doWebViewGameEventInfo(String callid);

    public static native void doWebViewGetMusicSwitch();

    public static native void doWebViewGetSoundEffectSwitch();

    public static native void getMainGameInfo(String callid);

    public static native void getDeviceInfo(String callid);

    public static native void getCoinInfo(String callid);

    public static native void getPayInfo(String callid);

    public static void onResume() {
    }

    public static void onPause() {

    }

}
