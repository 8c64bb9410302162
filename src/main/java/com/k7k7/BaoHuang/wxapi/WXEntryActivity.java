/*
 * Receives WeChat callbacks, passes requests and responses to DLUnion after the base handler, and
 * finishes the activity after each one. When WeChat shows an app-extend message, its extInfo is
 * handed to PlatformFunction and the app's own launch intent is started through
 * StartActivityManager.
 */
package com.k7k7.BaoHuang.wxapi;

import android.content.Intent;

import com.duole.games.sdk.commonutils.fit.StartActivityManager;
import com.duole.games.sdk.core.ui.WeChatHandlerActivity;
import com.duole.games.sdk.payunion.DLUnion;
import com.duole.games.sdk.wechat.modelbase.BaseReq;
import com.duole.games.sdk.wechat.modelbase.BaseResp;
import com.duole.games.sdk.wechat.modelmsg.WXAppExtendObject;
import com.duole.games.sdk.wechat.modelmsg.WXMediaMessage;
import com.k7k7.jniutil.PlatformFunction;

public class WXEntryActivity extends WeChatHandlerActivity {
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Finishing after super lets the base class handle the new intent before this screen
        // closes.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        super.onReq(req);
        DLUnion.onReq(req);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
        DLUnion.onResp(resp);
        finish();
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage message) {
        // Only WXAppExtendObject payloads carry extInfo; other messages are ignored here.
        if (message != null && message.mediaObject != null && (message.mediaObject instanceof WXAppExtendObject)){
            WXAppExtendObject req = (WXAppExtendObject) message.mediaObject;
            PlatformFunction.onLaunchAppParamsResult(req.extInfo);
            //直接启动到app
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // The callback starts whatever intent StartActivityManager passes back, using this
            // activity as the context.
            StartActivityManager.getInstance().startActivity(this, intent, new StartActivityManager.OnTabPageCallback() {
                @Override
                public void onTabPage(Intent result) {
                    WXEntryActivity.this.startActivity(result);
                }
            });
        }

    }
}
