/*
 * Public, non-final statics that act as global settings for the library. Any code may change them
 * at run time, and readers see the change on their next read.
 */
package cn.lanvabex.lib.collect;

/**
 * Settings of the collect library, read where events are recorded, stored and uploaded.
 */
public class CollectConfig {
    public static boolean isTest = false;
    public static boolean debug = false;
    // 当前用户 id，setMid 写入，上报时发送
    public static String mid = "";
    // 内存中累计多少条后立即上报
    public static int maxPendingCount = 30;
    // 定时上报：首次延迟与间隔（秒）
    public static long initialDelay = 10;
    public static long period = 60;
    public static String isNewUser = "";
}
