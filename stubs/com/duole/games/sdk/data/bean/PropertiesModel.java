// Stand-in for the maker's platform SDK (analytics): the super properties of events.
package com.duole.games.sdk.data.bean;

public class PropertiesModel {
    public int cardAge;
    public long coinBalance;
    public long douBalance;
    public String vipName;
    public String extra;

    public void setCardAge(int cardAge) {
        this.cardAge = cardAge;
    }

    public void setCoinBalance(long coinBalance) {
        this.coinBalance = coinBalance;
    }

    public void setDouBalance(long douBalance) {
        this.douBalance = douBalance;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
