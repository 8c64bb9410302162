// Stand-in for the maker's platform SDK (core): opens a market's details page and exits the game for real; its config reads the app's settings and keeps the device id encrypted.
package com.duole.games.sdk.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;

import com.duole.games.sdk.core.ui.DLCocosActivity;

import org.cocos2dx.lib.Cocos2dxHelper;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class DLCore {
    private static final DLCore INSTANCE = new DLCore();
    private static final Config CONFIG = new Config();

    public static DLCore sharedInstance() {
        return INSTANCE;
    }

    public static Config config() {
        return CONFIG;
    }

    public void openAppInAppMarket(Activity activity, String appLink, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appLink));
        intent.setPackage(marketPackage);
        activity.startActivity(intent);
    }

    public void exit(Activity activity) {
        activity.finish();
        Cocos2dxHelper.terminateProcess();
    }

    public String getBackgroundImagePath(Activity activity) {
        return "";
    }

    public static class Config {
        private SecretKey key;
        private String encryptedDeviceId = "";

        /** The app's setting of that name: a meta-data entry of the manifest. */
        public String getConfigStringValue(String name) {
            try {
                Activity activity = DLCocosActivity.current;
                ApplicationInfo info = activity.getPackageManager()
                        .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                return info.metaData == null ? null : info.metaData.getString(name);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        public void syncDeviceId(String deviceId) {
            try {
                if (key == null) {
                    key = KeyGenerator.getInstance("AES").generateKey();
                }
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.ENCRYPT_MODE, key);
                encryptedDeviceId = Base64.encodeToString(cipher.doFinal(deviceId.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /** The stored, encrypted form of the device id. */
        public String deviceId() {
            return encryptedDeviceId;
        }

        public String AESDecrypt(String encrypted) {
            try {
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, key);
                return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
            } catch (Exception e) {
                return "";
            }
        }
    }
}
