/*
 * Targets withdrawV2 with the session mid only, and returns a WithDrawResultBean as
 * WithdrawItemTask does.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.WithDrawResultBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class WithdrawStatusTask

        extends JSONHttpTask<WithDrawResultBean> {


    /**
     * Unlike WithdrawItemTask, no item id is sent.
     */
    public WithdrawStatusTask( NetCallback<WithDrawResultBean> callback) {
        super(ApiUrls.Endpoints.withdrawV2, callback);
        addParams("mid", UserSession.getMid());
    }
}
