// Stand-in for ByteDance AppLog (com.bytedance.applog): init accepts the config and reports nothing.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    /**
     * Does nothing here, while the real AppLog starts event reporting.
     */
    public static void init(Context context, InitConfig config) {
    }
}
