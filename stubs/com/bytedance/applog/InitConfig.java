// Stand-in for ByteDance AppLog's InitConfig (com.bytedance.applog): holds the settings, sends nothing.
package com.bytedance.applog;

public class InitConfig {
    /**
     * All settings are ignored in this stub.
     */
    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setAbEnable(boolean enable) {
    }

    public void setAutoStart(boolean autoStart) {
    }
}
