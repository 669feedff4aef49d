/*
 * Sends the session mid, an ad id and an ecpm value to the finishOpenAd endpoint, and reports back
 * through a NetResultBase callback.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.common.base.NetResultBase;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class AdRewardClaimTask
        extends JSONHttpTask<NetResultBase> {

    /**
     * The mid is read from UserSession when the task is built, not passed in by the caller.
     */
    public AdRewardClaimTask( String adId,double ecpm,NetCallback<NetResultBase> callback) {
        super(ApiUrls.Endpoints.finishOpenAd, callback);
        addParams("mid", UserSession.getMid());
        addParams("ad_id", adId);
        addParams("ecpm", ecpm);
    }
}
