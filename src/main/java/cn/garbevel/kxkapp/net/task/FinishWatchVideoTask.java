/*
 * Targets finishWatchAll with the session mid, a preview id, a trans id and an ecpm value, and
 * returns a FinisWatchVideoBean.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.FinisWatchVideoBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class FinishWatchVideoTask
        extends JSONHttpTask<FinisWatchVideoBean> {

    /**
     * Both ids are Strings, so swapping previewId and transId at a call site still compiles but
     * sends each value under the wrong key.
     */
    public FinishWatchVideoTask(String previewId, String transId, double ecpm, NetCallback<FinisWatchVideoBean> callback) {
        super(ApiUrls.Endpoints.finishWatchAll, callback);
        addParams("mid", UserSession.getMid());
        addParams("preview_id", previewId);
        addParams("trans_id", transId);
        addParams("ecpm", ecpm);
    }
}
