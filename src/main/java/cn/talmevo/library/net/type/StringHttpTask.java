/*
 * Passes the body through unchanged, so any 2xx response, even an empty body, reaches onSuccess as
 * a String.
 */
package cn.talmevo.library.net.type;

import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.callbacks.NetCallback;

/** Hands the raw response body to onSuccess. */
public class StringHttpTask extends HttpTask {

    public StringHttpTask(String url, NetCallback<String> callback) {
        super(url, callback);
    }

    @Override
    protected Object parse(String body) {
        return body;
    }
}
