// Stand-in for the maker's platform SDK (WeChat glue): turns the opening intent into a request, a response or a shown message.
package com.duole.games.sdk.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.duole.games.sdk.wechat.modelbase.BaseReq;
import com.duole.games.sdk.wechat.modelbase.BaseResp;
import com.duole.games.sdk.wechat.modelmsg.WXAppExtendObject;
import com.duole.games.sdk.wechat.modelmsg.WXMediaMessage;

public class WeChatHandlerActivity extends Activity {
    /** Intent extra naming what WeChat sends: "req", "resp" or "message". */
    public static final String EXTRA_TYPE = "wx_type";
    /** Intent extra holding the extInfo of a shown app message. */
    public static final String EXTRA_EXT_INFO = "wx_ext_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        String type = intent.getStringExtra(EXTRA_TYPE);
        if ("req".equals(type)) {
            onReq(new BaseReq());
        } else if ("resp".equals(type)) {
            onResp(new BaseResp());
        } else if ("message".equals(type)) {
            WXMediaMessage message = new WXMediaMessage();
            WXAppExtendObject object = new WXAppExtendObject();
            object.extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
            message.mediaObject = object;
            onShowMessageFromWXReq(message);
        }
    }

    public void onReq(BaseReq req) {
    }

    public void onResp(BaseResp resp) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage message) {
    }
}
