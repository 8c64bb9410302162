// Stand-in for the maker's platform SDK (WeChat glue): an app message with its extInfo.
package com.duole.games.sdk.wechat.modelmsg;

public class WXAppExtendObject {
    public String extInfo;
}
