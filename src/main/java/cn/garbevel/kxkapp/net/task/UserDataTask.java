/*
 * Targets userMid with the session mid as its only parameter and returns a UserDataBean.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.UserDataBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class UserDataTask
        extends JSONHttpTask<UserDataBean> {


    /**
     * It needs nothing but the callback, because the mid is taken from UserSession at
     * construction.
     */
    public UserDataTask(  NetCallback<UserDataBean> callback) {
        super(ApiUrls.Endpoints.userMid, callback);
        addParams("mid", UserSession.getMid());
    }

}
