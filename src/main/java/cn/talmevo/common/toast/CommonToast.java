/*
 * Lets code that holds no Activity show brief feedback, using the context BaseApplication exposes.
 */
package cn.talmevo.common.toast;

import android.widget.Toast;

import cn.talmevo.common.base.BaseApplication;

/**
 * A short toast on the application context.
 */
public class CommonToast {
    public static void show(CharSequence text) {
        Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
