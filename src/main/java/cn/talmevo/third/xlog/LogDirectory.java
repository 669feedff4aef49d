/*
 * Returns a path prefix, so a caller can append a file name directly, e.g. the folder plus a.log.
 */
package cn.talmevo.third.xlog;

import android.content.Context;

import java.io.File;

public class LogDirectory {
    /**
     * The app's files directory, ending with a separator.
     */
    public static String getLogDirectory(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator;
    }
}
