/*
 * Targets finishWatchAd with the session mid, ad_id and ecpm, and returns a NetResultBase to the
 * callback.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.common.base.NetResultBase;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class AdRewardReportTask
        extends JSONHttpTask<NetResultBase> {

    /**
     * The parameter keys and their order match the sibling ad tasks; only the endpoint differs.
     */
    public AdRewardReportTask(String adId, double ecpm, NetCallback<NetResultBase> callback) {
        super(ApiUrls.Endpoints.finishWatchAd, callback);
        addParams("mid", UserSession.getMid());
        addParams("ad_id", adId);
        addParams("ecpm", ecpm);
    }
}
