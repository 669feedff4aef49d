/*
 * Targets finishWatchPacket with the session mid and a preview id, and returns a
 * FinisWatchVideoBean.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.FinisWatchVideoBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class WatchVideoPreviewTask
        extends JSONHttpTask<FinisWatchVideoBean> {

    /**
     * FinishWatchVideoTask and WatchVideoStatusTask use the same FinisWatchVideoBean result type,
     * but each is aimed at a different endpoint.
     */
    public WatchVideoPreviewTask(String previewId, NetCallback<FinisWatchVideoBean> callback) {
        super(ApiUrls.Endpoints.finishWatchPacket, callback);
        addParams("mid", UserSession.getMid());
        // No trans_id or ecpm goes with the preview_id.
        addParams("preview_id", previewId);
    }
}
