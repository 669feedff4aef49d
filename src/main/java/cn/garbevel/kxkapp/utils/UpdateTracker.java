/*
 * Two unrelated static helpers with no shared state. One writes an error line under the tag
 * "UpdateTracker" with the url appended. The other tests an array for content.
 */
package cn.garbevel.kxkapp.utils;

import cn.talmevo.third.xlog.xLog;

/**
 * Small helpers of the update and web-page flows.
 */
public class UpdateTracker {

    /**
     * Logs an update package the installer did not take.
     */
    public static void onInstallFailed(String url) {
        xLog.e("UpdateTracker", "install failed:" + url);
    }

    /**
     * True for both null and a zero-length array, so callers need no separate null check.
     */
    public static boolean isEmpty(String[] array) {
        return array == null || array.length == 0;
    }
}
