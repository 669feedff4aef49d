// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): page resume/pause are accepted
// and reported nowhere.
package com.umeng.analytics;

import android.content.Context;

/**
 * Both methods do nothing in this stub, unlike Umeng's, which count sessions and time spent on
 * pages.
 */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
