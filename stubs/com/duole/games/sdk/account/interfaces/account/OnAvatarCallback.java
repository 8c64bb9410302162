// Stand-in for the maker's platform SDK: answer of an avatar change.
package com.duole.games.sdk.account.interfaces.account;

public interface OnAvatarCallback {
    void onResult(String avatarId, String avatarUrl);
}
