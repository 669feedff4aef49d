/*
 * request() binds a callback, and send() wraps the event list in a new CollectUploadTask and POSTs
 * it. Success and failure from the net library go unchanged to the callback, and no retry or
 * storage cleanup happens here.
 */
package cn.lanvabex.lib.collect.cache;

import cn.lanvabex.lib.collect.callback.ResponseCallback;
import cn.lanvabex.lib.collect.model.BaseResponseModel;
import cn.lanvabex.lib.collect.model.CollectModel;
import cn.lanvabex.lib.collect.task.CollectUploadTask;
import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.bean.ErrorMessage;
import cn.talmevo.library.net.callbacks.NetCallback;

import java.util.List;

/**
 * Uploads a list of events with CollectUploadTask and reports the result to the callback.
 */
public class CollectUploadRequest {
    /**
     * Invoked with no null check, so it must not be null.
     */
    private final ResponseCallback<BaseResponseModel> callback;

    private CollectUploadRequest(ResponseCallback<BaseResponseModel> callback) {
        this.callback = callback;
    }

    public static CollectUploadRequest request(ResponseCallback<BaseResponseModel> callback) {
        return new CollectUploadRequest(callback);
    }

    /**
     * The list is handed to the task as is. Each call creates and runs a new task.
     */
    public void send(List<CollectModel> list) {
        new CollectUploadTask(list, new NetCallback<BaseResponseModel>() {
            @Override
            public void onSuccess(BaseResponseModel response) {
                callback.onResponseSuccess(response);
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage message) {
                callback.onResponseFailure(task, message);
            }
        }).runPost();
    }
}
