/*
 * Targets finishWatchCircle with the session mid and returns a FinisWatchVideoBean.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.FinisWatchVideoBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class WatchVideoStatusTask
        extends JSONHttpTask<FinisWatchVideoBean> {

    /**
     * It takes only the callback, and every parameter it adds comes from UserSession.
     */
    public WatchVideoStatusTask(NetCallback<FinisWatchVideoBean> callback) {
        super(ApiUrls.Endpoints.finishWatchCircle, callback);
        addParams("mid", UserSession.getMid());
        addParams("mid", UserSession.getMid());
    }
}
