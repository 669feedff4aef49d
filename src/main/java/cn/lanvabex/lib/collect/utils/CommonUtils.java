/*
 * One clock for the whole library, in epoch milliseconds.
 */
package cn.lanvabex.lib.collect.utils;

public class CommonUtils {
    /**
     * The clock of every stored event's time and of the upload's query and delete bound.
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
