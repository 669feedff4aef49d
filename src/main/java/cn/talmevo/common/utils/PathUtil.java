/*
 * Provides named subfolders under the app's cache directory for callers that keep temporary files.
 */
package cn.talmevo.common.utils;

import android.content.Context;

import java.io.File;

public class PathUtil {
    /**
     * The folder of that name in the app's cache directory, made if missing; null if it cannot be made.
     */
    public static File mkCacheFile(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        // isDirectory is checked first because mkdirs returns false when the folder already
        // exists.
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }
}
