// Stand-in for the maker's platform SDK: answer of a nick name change.
package com.duole.games.sdk.account.interfaces.account;

public interface OnNickCallback {
    void onResult(String nick, long time, long cost, long coinBalance);
}
