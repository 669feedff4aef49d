/*
 * Uses the same three parameters as the other ad reward tasks, but is aimed at the finishPopupAd
 * endpoint, with a NetResultBase reply.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.common.base.NetResultBase;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class AdRewardCompleteTask
        extends JSONHttpTask<NetResultBase> {


    /**
     * The ecpm arrives as a double and is added as a parameter as it stands, with no rounding or
     * check.
     */
    public AdRewardCompleteTask(String adId, double ecpm, NetCallback<NetResultBase> callback) {
        super(ApiUrls.Endpoints.finishPopupAd, callback);
        addParams("mid", UserSession.getMid());
        addParams("ad_id", adId);
        addParams("ecpm", ecpm);
    }
}
