/*
 * Targets the sysConfig endpoint with no parameters and hands the result to a ChannelAbBean
 * callback.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.ChannelAbBean;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class ChannelAbTask
        extends JSONHttpTask<ChannelAbBean> {


    /**
     * No mid is sent, so this call does not read UserSession.
     */
    public ChannelAbTask(NetCallback<ChannelAbBean> callback) {
        super(ApiUrls.Endpoints.sysConfig, callback);
    }
}
