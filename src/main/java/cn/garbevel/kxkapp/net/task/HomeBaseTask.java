/*
 * Targets homeInfo with only the session mid and delivers a HomeBaseBean to the callback.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.HomeBaseBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class HomeBaseTask
        extends JSONHttpTask<HomeBaseBean> {


    /**
     * UserSession.getMid() is called here, so the mid is the one held in the session when the task
     * is built.
     */
    public HomeBaseTask(NetCallback<HomeBaseBean> callback) {
        super(ApiUrls.Endpoints.homeInfo, callback);
        addParams("mid", UserSession.getMid());
    }
}
