// Stand-in for Tencent Mars xlog's com.tencent.mars.xlog.Xlog (not served by a registry): appends each
// line as plain text to <logDir>/<namePrefix>_<yyyyMMdd>.xlog, and to logcat while the console is open.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog {
    private static String logDir;
    private static String namePrefix;
    private static boolean consoleLogOpen;

    /**
     * Only logDir and namePrefix are used; level, mode, cache, retention and key are Mars' own.
     */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                    int cacheDays, String pubKey) {
        new File(logDir).mkdirs();
        Xlog.logDir = logDir;
        Xlog.namePrefix = namePrefix;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    void appenderClose() {
        logDir = null;
    }

    synchronized void write(String level, String tag, String msg) {
        if (consoleLogOpen) {
            android.util.Log.println("VDIWEF".indexOf(level) + android.util.Log.VERBOSE, tag, msg);
        }
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter out = new FileWriter(new File(logDir, namePrefix + "_" + day + ".xlog"), true)) {
            // Writes plain text; real Mars xlog compresses its files, and with a public key
            // encrypts them, so they need its decoder.
            out.write("[" + level + "][" + time + "][" + tag + "] " + msg + "\n");
        } catch (IOException ignored) {
            // a line that cannot be written is dropped
        }
    }
}
