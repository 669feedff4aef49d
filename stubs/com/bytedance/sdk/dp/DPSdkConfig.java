// Stand-in for com.bytedance.sdk.dp.DPSdkConfig of the content-video SDK: the init settings and the init listener.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    InitListener initListener;

    public interface InitListener {
        void onInitComplete(boolean result);
    }

    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        /**
         * Debug and needInitAppLog are ignored here.
         */
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder needInitAppLog(boolean needInitAppLog) {
            return this;
        }

        public Builder initListener(InitListener listener) {
            config.initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }
}
