// Stand-in for the maker's platform SDK (web page): the page waits for the user, so it sends no request here and takes the answers plainly.
package com.duole.games.sdk.page;

import android.app.Activity;
import android.content.Intent;

import com.duole.games.sdk.page.bean.DLCallbackInfo;
import com.duole.games.sdk.page.callback.DLPageCallback;

import java.util.ArrayList;

public class DLPage {
    private static final DLPage INSTANCE = new DLPage();

    public static DLPage sharedInstance() {
        return INSTANCE;
    }

    /**
     * In this stub openPage shows nothing and never calls the callback, so none of the page's
     * requests ever reach the game, whereas the real SDK opens the page and reports through it.
     */
    public void openPage(Activity activity, String url, boolean landscape, boolean customClose, DLPageCallback callback) {
    }

    public void closePage() {
    }

    public void hideCloseButton() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void canOpenAppComplete(boolean canOpen) {
    }

    public void copyTextComplete(boolean isSucc) {
    }

    public void getCopyTextComplete(boolean isSucc, String text) {
    }

    public void getSharingPlatformComplete(boolean isSucc, ArrayList<String> platforms) {
    }

    public void doInitComplete(boolean isSucc, String callId) {
    }

    public void shareLinkComplete(boolean isSucc, String callId) {
    }

    public void shareImageComplete(boolean isSucc, String callId) {
    }

    public void getIsMusicOnComplete(boolean isOpen) {
    }

    public void getIsEffectMusicOnComplete(boolean isOpen) {
    }

    public void loginComplete(boolean isSucc, String errorMessage, String accessToken, String callId) {
    }

    public void reportEventComplete(boolean isSucc, String callId) {
    }

    public void buyCoinComplete(boolean isSucc, String channel, DLCallbackInfo info, String callId) {
    }

    public void getMainGameInfoComplete(boolean isSucc, DLCallbackInfo info, String callId) {
    }

    public void getDeviceInfoComplete(boolean isSucc, DLCallbackInfo info, String callId) {
    }

    public void getCoinInfoComplete(boolean isSucc, ArrayList<DLCallbackInfo> list, String callId) {
    }

    public void getPayInfoComplete(boolean isSucc, ArrayList<DLCallbackInfo> list, String callId) {
    }

    public void gameEventInfoComplete(boolean isSucc, ArrayList<String> list, String callId) {
    }
}
