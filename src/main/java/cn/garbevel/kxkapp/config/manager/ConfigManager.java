/*
 * Requests the remote configuration and applies parts of a good reply to process-wide state before
 * passing the reply on to the caller's callback. On success with data, it writes the new-user flag
 * as a string into CollectConfig.isNewUser. It sets the static recommend flag only when no
 * "recommendshowconfig" key is stored, and it hands the sign-host list to the network library.
 * Failures are logged and forwarded unchanged. showRecommendInfo is a static field that reads
 * false until a fetch or setShowRecommendInfo sets it.
 */
package cn.garbevel.kxkapp.config.manager;

import cn.garbevel.kxkapp.config.bean.ConfigAllBean;
import cn.garbevel.kxkapp.config.request.ConfigRequest;
import cn.lanvabex.lib.collect.CollectConfig;
import cn.talmevo.common.utils.Util;
import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.NetLibary;
import cn.talmevo.library.net.bean.ErrorMessage;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.third.xlog.xLog;
import lib.base.data.kv.KvHelper;

import java.util.List;

public class ConfigManager {
    private static boolean showRecommendInfo;

    public static void fetchConfig(final NetCallback<ConfigAllBean> netCallback) {
        ConfigRequest configRequest = new ConfigRequest(new NetCallback<ConfigAllBean>() {
            @Override
            public void onSuccess(ConfigAllBean configAllBean) {
                if (configAllBean.isSuccess() && configAllBean.getData() != null) {
                    CollectConfig.isNewUser = String.valueOf(configAllBean.getData().isIs_new_user());
                    // A stored "recommendshowconfig" entry takes precedence: when the key exists,
                    // the server's flag is ignored and the field keeps its current value.
                    if (!KvHelper.contains("recommendshowconfig")) {
                        setShowRecommendInfo(configAllBean.getData().isShow_recommend_info());
                    }
                    applySignHosts(configAllBean.getData().getSign_hosts());
                }
                // The caller is called even when isSuccess() is false or data is null, so it must
                // check those itself.
                if (netCallback != null) {
                    netCallback.onSuccess(configAllBean);
                }
            }

            @Override
            public void onFailure(HttpTask httpTask, ErrorMessage errorMessage) {
                xLog.e("ConfigManager", "getConfig" + errorMessage.getMessage());
                if (netCallback != null) {
                    netCallback.onFailure(httpTask, errorMessage);
                }
            }
        });
        configRequest.runPost();
    }

    public static void applySignHosts(List<String> list) {
        if (!Util.isEmpty(list)) {
            NetLibary.getInstance().setSignHost(list);
        }
    }

    public static boolean isShowRecommendInfo() {
        return showRecommendInfo;
    }

    public static void setShowRecommendInfo(boolean show) {
        showRecommendInfo = show;
    }
}
