/*
 * Binds the config-all endpoint to a JSON HTTP task whose parsed ConfigAllBean goes to the given
 * callback; ConfigManager sends it with runPost().
 */
package cn.garbevel.kxkapp.config.request;

import cn.garbevel.kxkapp.config.bean.ConfigAllBean;
import cn.garbevel.kxkapp.api.ApiUrls;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class ConfigRequest extends JSONHttpTask<ConfigAllBean> {
    public ConfigRequest(NetCallback<ConfigAllBean> netCallback) {
        super(ApiUrls.Endpoints.configAll, netCallback);
    }
}
