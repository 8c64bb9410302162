// Stand-in for the maker's platform SDK (login): the login screen waits for the user, so nothing answers here.
package com.duole.games.sdk.account;

import android.app.Activity;

import com.duole.games.sdk.account.bean.account.AccountInfo;
import com.duole.games.sdk.account.interfaces.login.OnLoginCallback;

import java.util.ArrayList;

public class DLLogin {
    private static final DLLogin INSTANCE = new DLLogin();

    public static DLLogin sharedInstance() {
        return INSTANCE;
    }

    public void loginInit(Activity activity) {
    }

    public void setCallback(OnLoginCallback callback) {
    }

    public void syncRecordInfo(ArrayList<AccountInfo> records, int channel) {
    }

    public void login() {
    }

    public void reLogin() {
    }

    public void showLoginPanel(boolean isLoginReLogin, String loginReLoginText, boolean isChangeAccount) {
    }
}
