/*
 * Targets taskInsertStatistics with the session mid as its only parameter and returns an
 * IsShowAdBean.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.IsShowAdBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class IsShowAdTask
        extends JSONHttpTask<IsShowAdBean> {


    /**
     * Built the same way as IsShowAdStatusTask; only the endpoint differs.
     */
    public IsShowAdTask(NetCallback<IsShowAdBean> callback) {
        super(ApiUrls.Endpoints.taskInsertStatistics, callback);
        addParams("mid", UserSession.getMid());
    }
}
