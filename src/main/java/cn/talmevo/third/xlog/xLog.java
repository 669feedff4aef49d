/*
 * Static wrapper over the xlog library: the native libraries load when the class is first used,
 * and every logging or console method does nothing until initXlog has succeeded. initXlog opens a
 * file appender under LogDirectory's path plus "xlog" with the "xng" prefix, picks console output,
 * installs Xlog as the Log implementation and only then sets the flag.
 */
package cn.talmevo.third.xlog;

import android.content.Context;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import lib.base.data.kv.KvHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class xLog {
    private static AtomicBoolean isInit = new AtomicBoolean(false);

    static {
        // If either library fails to load, the first use of the class throws and every later use
        // fails with NoClassDefFoundError.
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");

    }

    /**
     * Before initXlog succeeds, messages are dropped, e.g. the debug lines CollectCache writes.
     */
    public static void d(String tag, String msg) {
        if (isInit.get()) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isInit.get()) {
            Log.e(tag, msg);
        }
    }

    public static void f(String tag, String msg) {
        if (isInit.get()) {
            Log.f(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isInit.get()) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (isInit.get()) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isInit.get()) {
            Log.w(tag, msg);
        }
    }


    public static void setConsoleLog(boolean consoleLogOpen) {
        if (isInit.get()) {
            Xlog.setConsoleLogOpen(consoleLogOpen);
        }

    }

    public static void appenderClose() {
        if (isInit.get()) {
            Log.appenderClose();
        }

    }

    public static void initXlog(Context context, boolean consoleLogOpen) {
        // A null context leaves the logger uninitialized, so later calls can retry with a valid
        // one.
        if (!isInit.get() && context != null) {
            Xlog.appenderOpen(0, 0, "",
                    LogDirectory.getLogDirectory(context) + "xlog",
                    "xng", 0, "");
            // 手动模式日志单独处理(无论任何包，手动控制打印）
            if (KvHelper.getBoolean("mk_is_show_log")) {
                // The stored "mk_is_show_log" flag forces console output on, whatever
                // consoleLogOpen says.
                Xlog.setConsoleLogOpen(true);
            } else {
                Xlog.setConsoleLogOpen(consoleLogOpen);
            }
            Log.setLogImp(new Xlog());
            // The flag is set last, so the log methods forward only after Log has its
            // implementation.
            isInit.set(true);
        }
    }
}
