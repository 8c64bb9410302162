package com.k7k7.jniutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device, read from the active network. The start hands it its context.
 */
public class SysUtil {

    private static final SysUtil instance = new SysUtil();
    private Context context = null;

    public static SysUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The active network's type (0 mobile, 1 wifi), or -1 without one.
     */
    public int getConnectedType() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null ? info.getType() : -1;
    }

    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
