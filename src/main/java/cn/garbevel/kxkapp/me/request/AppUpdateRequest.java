/*
 * Builds the upgrade-check request: a JSON task against the upgrade endpoint that carries the
 * app's version code and hands the parsed AppUpdateBean to the callback.
 */
package cn.garbevel.kxkapp.me.request;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.me.bean.AppUpdateBean;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;
import cn.talmevo.library.net.utils.Util;

/**
 * 描述：APP升级请求
 */
public class AppUpdateRequest extends JSONHttpTask<AppUpdateBean> {

    public AppUpdateRequest(NetCallback<AppUpdateBean> callback) {
        super(ApiUrls.Endpoints.upgrade, callback);
        addParams("version_code", Util.getAppVersionCode());
    }
}
