// Stand-in for the maker's platform SDK: answer of a gender change.
package com.duole.games.sdk.account.interfaces.account;

public interface OnGenderCallback {
    void onResult(int gender);
}
