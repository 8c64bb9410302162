// Stand-in for the maker's platform SDK (web page): the page's requests to the game.
package com.duole.games.sdk.page.callback;

public interface DLPageCallback {
    void onInterceptURL(String url);

    void canOpenApp(String packageName);

    void closePage();

    void copyText(String text, boolean slient);

    void getCopyText(boolean slient);

    void getSharingPlatform();

    void openApp(String packageName, String optToken);

    void shareImage(int platform, int imageType, String image, String callId);

    void shareLink(int platform, String link, String title, String content, String thumb, String callId);

    void doInit(String data, String callId);

    void reportEvent(String appId, String channel, String version, String eventName, int eventType, String callId);

    void login(String callId);

    void buyCoin(int amount, String channel, int coin, String callId);

    void getMainGameInfo(String callId);

    void getDeviceInfo(String callId);

    void getCoinInfo(String callId);

    void getPayInfo(String callId);

    void getIsMusicOn();

    void getIsEffectMusicOn();

    void gameEventInfo(String callId);
}
