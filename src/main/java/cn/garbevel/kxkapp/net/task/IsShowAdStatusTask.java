/*
 * Targets taskPopupStatistics with only the session mid and returns an IsShowAdBean.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.IsShowAdBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class IsShowAdStatusTask

        extends JSONHttpTask<IsShowAdBean> {


    /**
     * IsShowAdTask uses the same IsShowAdBean result type but targets taskInsertStatistics
     * instead.
     */
    public IsShowAdStatusTask(NetCallback<IsShowAdBean> callback) {
        super(ApiUrls.Endpoints.taskPopupStatistics, callback);
        addParams("mid", UserSession.getMid());
    }
}
