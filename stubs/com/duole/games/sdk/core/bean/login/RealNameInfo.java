// Stand-in for the maker's platform SDK: a player's real name and anti-addiction state.
package com.duole.games.sdk.core.bean.login;

public class RealNameInfo {
    private final String idNumber;
    private final String name;
    private final String date;
    private final long status;
    private final String desc;
    private final long times;
    private final boolean adult;
    private final long antiAddictionStatus;
    private final long antiAddictionInterval;
    private final long antiAddictionLeftTime;
    private final String antiAddictionDesc;

    public RealNameInfo(String idNumber, String name, String date, long status, String desc, long times, boolean adult,
                        long antiAddictionStatus, long antiAddictionInterval, long antiAddictionLeftTime, String antiAddictionDesc) {
        this.idNumber = idNumber;
        this.name = name;
        this.date = date;
        this.status = status;
        this.desc = desc;
        this.times = times;
        this.adult = adult;
        this.antiAddictionStatus = antiAddictionStatus;
        this.antiAddictionInterval = antiAddictionInterval;
        this.antiAddictionLeftTime = antiAddictionLeftTime;
        this.antiAddictionDesc = antiAddictionDesc;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public long getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public long getTimes() {
        return times;
    }

    public boolean getAdult() {
        return adult;
    }

    public long getAntiAddictionStatus() {
        return antiAddictionStatus;
    }

    public long getAntiAddictionInterval() {
        return antiAddictionInterval;
    }

    public long getAntiAddictionLeftTime() {
        return antiAddictionLeftTime;
    }

    public String getAntiAddictionDesc() {
        return antiAddictionDesc;
    }
}
