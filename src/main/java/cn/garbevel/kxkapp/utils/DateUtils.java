/*
 * Date helpers: finding local midnight for a timestamp and formatting millis with a pattern in the
 * default time zone.
 */
package cn.garbevel.kxkapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * 取得当天凌晨时间 00:00:00 的毫秒值
     *
     * @param currentTime - 当前时间
     */
    public static long getDayStartMillis(long currentTime) {
        // Moves the instant onto local wall-clock millis so the modulo below cuts at local
        // midnight. For example, at UTC+8 (offset 28800000), currentTime 0 gives 28800000 %
        // 86400000 = 28800000 and a result of -28800000, which is local midnight. getRawOffset
        // ignores daylight saving time.
        long timeZone = currentTime + TimeZone.getDefault().getRawOffset();
        return currentTime - timeZone % 86400000L;
    }

    /**
     * 格式化时间
     */
    public static String formatDateTime(long time) {
        String pattern = "yyyy-MM-dd HH:mm"; //输出格式
        return formatDate(pattern, time);
    }

    /**
     * 格式化时间
     *
     * @param pattern 输出格式
     */
    public static String formatDate(String pattern, long time) {
        // A new formatter per call, so no formatter state is shared between threads. It uses the
        // default locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        return df.format(new Date(time));
    }
}
