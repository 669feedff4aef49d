/*
 * Targets finishBoxIngot with the session mid, a trans id and an ecpm value, and reports a
 * FinishTaskBean.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.FinishTaskBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class FinishTransTask
        extends JSONHttpTask<FinishTaskBean> {


    /**
     * Using FinishTaskTransTask in place of this class would send the same parameters to a
     * different endpoint.
     */
    public FinishTransTask(String transId, double ecpm, NetCallback<FinishTaskBean> callback) {
        super(ApiUrls.Endpoints.finishBoxIngot, callback);
        addParams("mid", UserSession.getMid());
        addParams("trans_id", transId);
        addParams("ecpm", ecpm);
    }
}
