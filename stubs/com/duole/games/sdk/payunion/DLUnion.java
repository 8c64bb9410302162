// Stand-in for the maker's platform SDK (WeChat union): takes WeChat's requests and responses.
package com.duole.games.sdk.payunion;

import com.duole.games.sdk.wechat.modelbase.BaseReq;
import com.duole.games.sdk.wechat.modelbase.BaseResp;

public class DLUnion {
    public static void onReq(BaseReq req) {
    }

    public static void onResp(BaseResp resp) {
    }
}
