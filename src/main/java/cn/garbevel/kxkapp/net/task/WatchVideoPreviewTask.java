package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.FinisWatchVideoBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class WatchVideoPreviewTask
        extends JSONHttpTask<FinisWatchVideoBean> {

    public WatchVideoPreviewTask(String id, NetCallback<FinisWatchVideoBean> callback) {
        super(ApiUrls.Endpoints.finishWatchPacket, callback);
        addParams("mid", UserSession.getMid());
        // The id argument is sent as preview_id; no trans_id or ecpm goes with it.
        addParams("preview_id", id);
    }
}
