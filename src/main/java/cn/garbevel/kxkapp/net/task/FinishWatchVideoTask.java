package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.FinisWatchVideoBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class FinishWatchVideoTask
        extends JSONHttpTask<FinisWatchVideoBean> {

    public FinishWatchVideoTask(String num, String type, double n, NetCallback<FinisWatchVideoBean> callback) {
        super(ApiUrls.Endpoints.finishWatchAll, callback);
        addParams("mid", UserSession.getMid());
        // num goes out as preview_id and type as trans_id, so callers must pass them in that
        // order.
        addParams("preview_id", num);
        addParams("trans_id", type);
        addParams("ecpm", n);
    }
}
