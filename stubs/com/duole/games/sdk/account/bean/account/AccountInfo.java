// Stand-in for the maker's platform SDK: a stored account record.
package com.duole.games.sdk.account.bean.account;

public class AccountInfo {
    public final String refid;
    public final String password;
    public final String userid;
    public final String nickname;
    public final String avatarurl;

    public AccountInfo(String refid, String password, String userid, String nickname, String avatarurl) {
        this.refid = refid;
        this.password = password;
        this.userid = userid;
        this.nickname = nickname;
        this.avatarurl = avatarurl;
    }
}
