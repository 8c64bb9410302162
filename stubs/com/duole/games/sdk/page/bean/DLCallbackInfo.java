// Stand-in for the maker's platform SDK (web page): the data of an answer to the page.
package com.duole.games.sdk.page.bean;

public class DLCallbackInfo {
    public int coin;
    public int coinChg;
    public String channel;
    public String logicVersion;
    public String clientVersion;
    public String duoleGameId;
    public String appName;
    public String reportEventVersion;
    public String device;
    public String model;
    public String deviceName;
    public boolean emulator;
    public boolean notch;
    public float deviceWidth;
    public float deviceHeight;
    public int netType;
    public float batteryLevel;
    public String packageName;
    public String shopPackageName;
    public String goodsId;
    public int price;
    public int priceFen;
    public String goodsName;
    public int payment;
    public String name;

    public void setCoin(int coin) { this.coin = coin; }

    public void setCoinChg(int coinChg) { this.coinChg = coinChg; }

    public void setChannel(String channel) { this.channel = channel; }

    public void setLogicVersion(String logicVersion) { this.logicVersion = logicVersion; }

    public void setClientVersion(String clientVersion) { this.clientVersion = clientVersion; }

    public void setDuoleGameId(String duoleGameId) { this.duoleGameId = duoleGameId; }

    public void setAppName(String appName) { this.appName = appName; }

    public void setReportEventVersion(String reportEventVersion) { this.reportEventVersion = reportEventVersion; }

    public void setDevice(String device) { this.device = device; }

    public void setModel(String model) { this.model = model; }

    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }

    public void setEmulator(boolean emulator) { this.emulator = emulator; }

    public void setNotch(boolean notch) { this.notch = notch; }

    public void setDeviceWidth(float deviceWidth) { this.deviceWidth = deviceWidth; }

    public void setDeviceHeight(float deviceHeight) { this.deviceHeight = deviceHeight; }

    public void setNetType(int netType) { this.netType = netType; }

    public void setBatteryLevel(float batteryLevel) { this.batteryLevel = batteryLevel; }

    public void setPackageName(String packageName) { this.packageName = packageName; }

    public void setShopPackageName(String shopPackageName) { this.shopPackageName = shopPackageName; }

    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }

    public void setPrice(int price) { this.price = price; }

    public void setPriceFen(int priceFen) { this.priceFen = priceFen; }

    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

    public void setPayment(int payment) { this.payment = payment; }

    public void setName(String name) { this.name = name; }
}
