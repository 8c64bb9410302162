// Stand-in for the Baidu game SDK's callback: answers come as JSON text.
package com.bridetra.platform.single.callback;

public interface IDKSDKCallBack {
    void onResponse(String result);
}
