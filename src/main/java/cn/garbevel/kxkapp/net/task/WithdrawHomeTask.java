/*
 * Targets withdrawHome with only the session mid and delivers a WithDrawHomeBean to the callback.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.WithDrawHomeBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class WithdrawHomeTask

        extends JSONHttpTask<WithDrawHomeBean> {


    /**
     * It takes no input but the callback, and the mid is read from UserSession here.
     */
    public WithdrawHomeTask(NetCallback<WithDrawHomeBean> callback) {
        super(ApiUrls.Endpoints.withdrawHome, callback);
        addParams("mid", UserSession.getMid());
    }
}
