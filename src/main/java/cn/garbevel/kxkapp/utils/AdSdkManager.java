/*
 * Sets up the AppLog analytics SDK and the DPSdk content SDK, then creates draw widgets from the
 * DPSdk factory. A single lazily created instance holds the public initialized flag. init must run
 * first. Its listener stores whether setup worked in that flag and can broadcast the outcome on
 * the "DP_INIT_SUCCESS" LiveEventBus channel, so callers can check the flag or observe the event
 * before building widgets.
 */
package cn.garbevel.kxkapp.utils;

import android.app.Application;

import cn.talmevo.third.xlog.xLog;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.jeremyliao.liveeventbus.LiveEventBus;

import framework.app.config.AppConfig;

public final class AdSdkManager {



    /**
     * volatile lets a thread that skips the synchronized block still see a fully constructed
     * instance.
     */
    private static volatile AdSdkManager instance;

    public static AdSdkManager getInstance() {
        // Double-checked locking: the unlocked test skips synchronization once the instance
        // exists, and the second test stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    private IDPWidgetFactory getFactory() {
        return DPSdk.factory();
    }

    /**
     * Stays false until the init listener fires. A failed init writes false, so it is true only
     * after a successful onInitComplete.
     */
    public boolean initialized = false;

    private AdSdkManager() {

    }

    public void init(Application application, boolean postEvent) {
        xLog.e("devuser"," inits dp  start = " );
        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", AppConfig.getChannel());
        config.setUriConfig(0);

        // 开启ab实验
        config.setAbEnable(true);
        config.setAutoStart(true);
        // AppLog is started here, before DPSdk, which is why the DPSdk builder below passes
        // needInitAppLog(false).
        AppLog.init(application, config);

        DPSdk.init(application, "SDK_Setting_5311516.json", new DPSdkConfig.Builder()
                .debug(false)
                .needInitAppLog(false)
                .initListener(new DPSdkConfig.InitListener() {
                    @Override
                    public void onInitComplete(boolean result) {
                        xLog.e("devuser"," DPHolder onInitComplete   = " + result);
                        // Runs when the SDK reports back, not while init is executing, so the flag
                        // can still be false just after init returns.
                        AdSdkManager.this.initialized = result;
                        if (postEvent) {
                            LiveEventBus.get("DP_INIT_SUCCESS").post(result);
                        }
                    }
                })
                .build());
    }

    /**
     * 创建 Draw 组件
     */
    public IDPWidget createDrawWidget(DPWidgetDrawParams params) {
        return getFactory().createDraw(params);
    }

}
