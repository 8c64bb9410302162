// Stand-in for the maker's platform SDK (WeChat glue): a message shown from WeChat.
package com.duole.games.sdk.wechat.modelmsg;

public class WXMediaMessage {
    public Object mediaObject;
}
