/*
 * Targets signTask with the session mid as its only parameter and returns a SignInBean through the
 * callback.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.SignInBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class SignInTask
        extends JSONHttpTask<SignInBean> {


    /**
     * It takes no arguments besides the callback.
     */
    public SignInTask(NetCallback<SignInBean> callback) {
        super(ApiUrls.Endpoints.signTask, callback);
        addParams("mid", UserSession.getMid());
    }

}
