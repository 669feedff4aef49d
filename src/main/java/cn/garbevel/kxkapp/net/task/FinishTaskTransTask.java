/*
 * Targets finishIngotIngot with the session mid, a trans id and ecpm, and returns a FinishTaskBean
 * to the callback.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.FinishTaskBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class FinishTaskTransTask
        extends JSONHttpTask<FinishTaskBean> {


    /**
     * The parameters match FinishTransTask exactly; only the endpoint tells the two apart.
     */
    public FinishTaskTransTask(String transId, double ecpm, NetCallback<FinishTaskBean> callback) {
        super(ApiUrls.Endpoints.finishIngotIngot, callback);
        addParams("mid", UserSession.getMid());
        addParams("trans_id", transId);
        addParams("ecpm", ecpm);
    }
}
