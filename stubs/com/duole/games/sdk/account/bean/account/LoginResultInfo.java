// Stand-in for the maker's platform SDK: the result of a login.
package com.duole.games.sdk.account.bean.account;

public class LoginResultInfo {
    private final int resultCode;
    private final int loginType;
    private final String verifyToken;
    private final int code;
    private final String message;

    public LoginResultInfo(int resultCode, int loginType, String verifyToken, int code, String message) {
        this.resultCode = resultCode;
        this.loginType = loginType;
        this.verifyToken = verifyToken;
        this.code = code;
        this.message = message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
