/*
 * Targets finishAdVideo with the session mid, an ad id, a trans id and an ecpm value, and uses a
 * NetResultBase callback.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.common.base.NetResultBase;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class AdTransRewardTask
        extends JSONHttpTask<NetResultBase> {


    /**
     * transId is the second argument but is added third, after ad_id, so keep the two Strings in
     * the right order when calling.
     */
    public AdTransRewardTask(String adId, String transId, double ecpm, NetCallback<NetResultBase> callback) {
        super(ApiUrls.Endpoints.finishAdVideo, callback);
        addParams("mid", UserSession.getMid());
        addParams("ad_id", adId);
        // Unlike the other ad tasks this one also sends trans_id.
        addParams("trans_id", transId);
        addParams("ecpm", ecpm);
    }
}
