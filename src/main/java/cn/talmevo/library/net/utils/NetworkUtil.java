/*
 * Classifies the active connection for request parameters, using the context NetLibary.init
 * stored; calling it before init fails.
 */
package cn.talmevo.library.net.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.talmevo.library.net.NetLibary;

public class NetworkUtil {

    /** "wifi", "mobile", or "none" when offline. */
    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) NetLibary.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Any connected type other than Wi-Fi, e.g. ethernet, is reported as mobile.
        return info == null || !info.isConnected() ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
