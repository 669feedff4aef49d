/*
 * For each sent request, the shown request classes call exactly one of these, mirroring the net
 * library's onSuccess or onFailure.
 */
package cn.lanvabex.lib.collect.callback;

import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.bean.ErrorMessage;

/**
 * Result of one of the library's requests.
 */
public interface ResponseCallback<T> {
    void onResponseSuccess(T response);

    void onResponseFailure(HttpTask task, ErrorMessage message);
}
