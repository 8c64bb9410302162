// Stand-in for the maker's platform SDK (launcher): clipboard and notification switch are real Android calls; launcher pages are plain.
package com.duole.games.sdk.launcher;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.duole.games.sdk.launcher.config.DLAuthorizeType;
import com.duole.games.sdk.launcher.config.DLLauncherPageType;

public class DLLauncher {
    public static boolean copyText(Context context, String text, boolean slient) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || text == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    public static String getCopyText(Context context, boolean slient) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static boolean isPermissionAuthorized(Context context, DLAuthorizeType type) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return type == DLAuthorizeType.NOTIFICATION && manager.areNotificationsEnabled();
    }

    public static void removeShadeImageView() {
    }

    public static void showPage(Activity activity, DLLauncherPageType pageType) {
    }

    public static void showPermissionView(Activity activity) {
    }

    public static void disauthorize(Activity activity) {
    }
}
