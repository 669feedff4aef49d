/*
 * Converts between px, dp and sp using the system display metrics, read once when the class loads.
 * If the metrics are null, density 1 is used.
 */
package cn.garbevel.kxkapp.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {
    private static final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    public static int getScreenWidth() {
        return metrics != null ? metrics.widthPixels : 0;
    }

    public static int pxToDp(float pxValue) {
        float density = (metrics != null) ? metrics.density : 1;
        // Adding 0.5 before the int cast rounds to the nearest whole number for positive input.
        // For example, 275px at density 2.75 gives 100.
        return (int) (pxValue / density + 0.5f);
    }

    public static int spToPx(float spValue) {
        final float scaledDensity = (metrics != null) ? metrics.scaledDensity : 1;
        return (int) (spValue * scaledDensity + 0.5f);
    }

    public static int dpToPx(float dpValue) {
        float density = (metrics != null) ? metrics.density : 1;
        // For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * density + 0.5f);
    }

}
