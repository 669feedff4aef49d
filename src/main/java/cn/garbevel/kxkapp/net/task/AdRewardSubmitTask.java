/*
 * Targets finishInsertAd with the session mid plus the caller's ad id and ecpm, and delivers a
 * NetResultBase.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.common.base.NetResultBase;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class AdRewardSubmitTask
        extends JSONHttpTask<NetResultBase> {


    /**
     * Apart from the endpoint, the parameters built here match those of AdRewardReportTask and
     * AdRewardClaimTask.
     */
    public AdRewardSubmitTask(String adId, double ecpm, NetCallback<NetResultBase> callback) {
        super(ApiUrls.Endpoints.finishInsertAd, callback);
        addParams("mid", UserSession.getMid());
        addParams("ad_id", adId);
        addParams("ecpm", ecpm);
    }
}
