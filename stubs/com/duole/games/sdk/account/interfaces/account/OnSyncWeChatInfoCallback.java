// Stand-in for the maker's platform SDK: answer of a WeChat profile sync.
package com.duole.games.sdk.account.interfaces.account;

public interface OnSyncWeChatInfoCallback {
    void onResult(int gender, String nick, String avatar, String avatarUrl);
}
