/*
 * request() binds a callback, and send() builds a new AbTestTask and POSTs it. The net library's
 * onSuccess and onFailure are forwarded one to one to that callback. Each send makes a fresh task,
 * so one request object may be sent again.
 */
package cn.lanvabex.lib.collect.cache;

import cn.lanvabex.lib.collect.callback.ResponseCallback;
import cn.lanvabex.lib.collect.config.ApiUrls;
import cn.lanvabex.lib.collect.model.AbTestListMode;
import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.bean.ErrorMessage;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

/**
 * Fetches the experiment list from ApiPaths.abTestUrl and reports the result to the callback.
 */
public class AbTestRequest {
    /**
     * Invoked with no null check, so it must not be null.
     */
    private final ResponseCallback<AbTestListMode> callback;

    private AbTestRequest(ResponseCallback<AbTestListMode> callback) {
        this.callback = callback;
    }

    public static AbTestRequest request(ResponseCallback<AbTestListMode> callback) {
        return new AbTestRequest(callback);
    }

    public void send(String appName, String deviceId) {
        // Only adapts the net library's callback to ResponseCallback and adds no handling of its
        // own.
        new AbTestTask(appName, deviceId, new NetCallback<AbTestListMode>() {
            @Override
            public void onSuccess(AbTestListMode response) {
                callback.onResponseSuccess(response);
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage message) {
                callback.onResponseFailure(task, message);
            }
        }).runPost();
    }

    private static class AbTestTask extends JSONHttpTask<AbTestListMode> {
        AbTestTask(String appName, String deviceId, NetCallback<AbTestListMode> callback) {
            super(ApiUrls.ApiPaths.abTestUrl, callback);
            // Sent as the "app_name" and "device_id" body params of the POST.
            addParams("app_name", appName);
            addParams("device_id", deviceId);
        }
    }
}
