// Stand-in for the maker's platform SDK (WeChat glue): a response from WeChat.
package com.duole.games.sdk.wechat.modelbase;

public class BaseResp {
}
