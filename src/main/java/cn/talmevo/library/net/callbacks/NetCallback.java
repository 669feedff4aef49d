/*
 * Receives what HttpTask posts to the main looper; T should match the object the task's parse
 * returns.
 */
package cn.talmevo.library.net.callbacks;

import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.bean.ErrorMessage;

/** Called on the main thread with the task's result, or with the failing task and why it failed. */
public interface NetCallback<T> {

    void onSuccess(T result);

    void onFailure(HttpTask task, ErrorMessage err);
}
