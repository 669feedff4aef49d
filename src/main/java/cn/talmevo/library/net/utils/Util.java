/*
 * Supplies device and app facts from the context NetLibary.init stored, so init must run first.
 * Lookups that can fail fall back to empty text or 0 instead of throwing. The session id is made
 * when the class loads and stays fixed until the process ends.
 */
package cn.talmevo.library.net.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import cn.talmevo.library.net.NetLibary;

import java.util.UUID;

/** Device and app facts sent with requests. */
public class Util {

    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static String getDevicesId() {
        // Uses the stored application context, so callers need not pass one.
        return getAndroidId(NetLibary.getInstance().getContext());
    }

    public static String getAppVersionName() {
        Context context = NetLibary.getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getAppVersionCode() {
        Context context = NetLibary.getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** One id for the life of the process. */
    public static String getSessionId() {
        return SESSION_ID;
    }

    public static String getDevicesModel() {
        return Build.MODEL;
    }

    /** "widthxheight" in pixels. */
    public static String getScreenSize() {
        // Example: a 1080 by 2340 pixel display gives 1080x2340.
        DisplayMetrics dm = NetLibary.getInstance().getContext().getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /** Android 10 and later give apps no IMEI, so this is always empty. */
    public static String getIMEI(Context context) {
        return "";
    }

    public static String getAndroidId(Context context) {
        // The setting can be missing, so null becomes empty text and callers never get null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
