// Stand-in for Tencent Mars xlog's com.tencent.mars.xlog.Log (not served by a registry): hands each
// line to the Xlog set by setLogImp; lines before that are dropped.
package com.tencent.mars.xlog;

public class Log {
    private static Xlog logImp;

    public static void setLogImp(Xlog imp) {
        logImp = imp;
    }

    public static void appenderClose() {
        if (logImp != null) {
            logImp.appenderClose();
        }
    }

    public static void v(String tag, String msg) {
        write("V", tag, msg);
    }

    public static void d(String tag, String msg) {
        write("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        write("I", tag, msg);
    }

    public static void w(String tag, String msg) {
        write("W", tag, msg);
    }

    public static void e(String tag, String msg) {
        write("E", tag, msg);
    }

    public static void f(String tag, String msg) {
        write("F", tag, msg);
    }

    /**
     * Lines are dropped until setLogImp is called; the real Mars Log prints them to logcat by
     * default.
     */
    private static void write(String level, String tag, String msg) {
        if (logImp != null) {
            logImp.write(level, tag, msg);
        }
    }
}
