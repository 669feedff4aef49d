/*
 * Calls the account logout endpoint with no parameters and hands the raw string response to the
 * callback, with no JSON parsing.
 */
package cn.garbevel.kxkapp.me.request;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.StringHttpTask;

/**
 * 账号退出
 */
public class StringFetchRequest extends StringHttpTask {

    public StringFetchRequest(NetCallback callback) {
        super(ApiUrls.Endpoints.accountLogout, callback);
    }
}
