// Stand-in for the maker's platform SDK (account screens): the screens wait for the user, so nothing answers here.
package com.duole.games.sdk.account;

import com.duole.games.sdk.account.interfaces.account.OnAvatarCallback;
import com.duole.games.sdk.account.interfaces.account.OnGenderCallback;
import com.duole.games.sdk.account.interfaces.account.OnNickCallback;
import com.duole.games.sdk.core.interfaces.OnRealNameCallback;

public class DLAccount {
    private static final DLAccount INSTANCE = new DLAccount();

    public static DLAccount sharedInstance() {
        return INSTANCE;
    }

    public void authRealName(OnRealNameCallback callback) {
    }

    public void upgradeGuest() {
    }

    public void openAccountSafety() {
    }

    public void modifySystemAvatar(String refid, OnAvatarCallback callback) {
    }

    public void modifyCustomAvatar(OnAvatarCallback callback) {
    }

    public void modifyUserNick(boolean isNeedCost, OnNickCallback callback) {
    }

    public void modifyUserGender(int gender, OnGenderCallback callback) {
    }

    public void unregister() {
    }

    public void feedback() {
    }
}
