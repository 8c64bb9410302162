// Stand-in for the maker's platform SDK: answer of a login.
package com.duole.games.sdk.account.interfaces.login;

import com.duole.games.sdk.account.bean.account.LoginResultInfo;

public interface OnLoginCallback {
    void onResult(LoginResultInfo loginResultInfo);
}
