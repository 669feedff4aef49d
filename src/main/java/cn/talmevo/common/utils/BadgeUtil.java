/*
 * Clears the app's launcher badge with one broadcast that names this package and the calling
 * activity's class. The launcher can then match the count to the right icon.
 */
package cn.talmevo.common.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.DrawableRes;

public class BadgeUtil {
    /**
     * Sets the launcher icon's badge count to 0 through the badge broadcast launchers listen for.
     */
    public static void resetBadgeCount(Activity activity, @DrawableRes int icon) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", 0);
        intent.putExtra("badge_count_package_name", activity.getPackageName());
        // The class name, together with the package name, identifies which launcher entry's badge
        // is reset.
        intent.putExtra("badge_count_class_name", activity.getComponentName().getClassName());
        activity.sendBroadcast(intent);
    }
}
