// Stand-in for com.bytedance.sdk.dp.DPSdk, the content-video SDK (not served by a registry). Init reports success on
// the main thread; the factory's draw widget is a blank page (DPDrawFragment).
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DPSdk {
    public static void init(Context context, String settingFile, DPSdkConfig config) {
        // Always reports success and ignores settingFile; the real init can report false.
        new Handler(Looper.getMainLooper()).post(() -> config.initListener.onInitComplete(true));
    }

    public static IDPWidgetFactory factory() {
        return params -> {
            DPDrawFragment fragment = new DPDrawFragment();
            fragment.params = params;
            return new IDPWidget() {
                @Override
                public androidx.fragment.app.Fragment getFragment() {
                    return fragment;
                }

                @Override
                public void destroy() {
                    fragment.params = null;
                }
            };
        };
    }
}
