/*
 * Collects small app-wide helpers: a tap debouncer, an apk install launcher, recursive folder
 * emptying and screen metrics read from the application context. The debouncer keeps its last
 * accepted time in a static field shared by every caller. A tap on one button can therefore block
 * a tap on another within the window.
 */
package cn.talmevo.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;

import cn.talmevo.common.base.BaseApplication;

import java.io.File;
import java.util.List;

public class Util {
    /**
     * Taps closer together than this count as one.
     */
    private static final long DOUBLE_CLICK_INTERVAL = 500L;
    /**
     * Starts at 0, so the first tap is always accepted.
     */
    private static long lastClickTime;

    /**
     * True when the previous tap came less than 500 ms ago; only accepted taps restart the window.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Example: with a tap accepted at 1000, a tap at 1400 is refused without moving the
        // window, and a tap at 1600 is accepted.
        if (now - lastClickTime < DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Milliseconds since the epoch.
     */
    public static long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Opens the system installer on the apk; false when it cannot be started.
     */
    public static boolean install(Activity activity, File apk) {
        // Any failure to start, such as no activity handling the type, yields false instead of an
        // exception.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            // NEW_TASK starts the installer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Deletes everything inside the folder; the folder itself stays.
     */
    public static void deleteAllFiles(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read, so nothing is
        // deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subfolders are emptied first because File.delete fails on a non-empty directory.
                deleteAllFiles(file);
            }
            file.delete();
        }
    }

    /**
     * The screen's width and height in pixels.
     */
    public static Point getScreenSize() {
        DisplayMetrics metrics = BaseApplication.getAppContext().getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
