/*
 * Targets the withdraw endpoint with the session mid and a withdraw item id, and returns a
 * WithDrawResultBean.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.WithDrawResultBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class WithdrawItemTask
        extends JSONHttpTask<WithDrawResultBean> {


    /**
     * withdrawItemId is an int and is sent as withdraw_item_id with no range check here.
     */
    public WithdrawItemTask(int withdrawItemId, NetCallback<WithDrawResultBean> callback) {
        super(ApiUrls.Endpoints.withdraw, callback);
        // The mid sent comes from the session.
        addParams("mid", UserSession.getMid());
        addParams("withdraw_item_id", withdrawItemId);
    }
}
