/*
 * Targets taskChangeGromore with the session mid, a gromore ad id, an ad id and ecpm, and returns
 * a NewRewardIdBean.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.NewRewardIdBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class GromoreAdRewardIdTask
        extends JSONHttpTask<NewRewardIdBean> {


    /**
     * gromoreAdId comes first and maps to gromore_ad_id, and adId maps to ad_id, so the two
     * Strings must be passed in that order.
     */
    public GromoreAdRewardIdTask(String gromoreAdId, String adId, double ecpm, NetCallback<NewRewardIdBean> callback) {
        super(ApiUrls.Endpoints.taskChangeGromore, callback);
        addParams("mid", UserSession.getMid());
        addParams("gromore_ad_id", gromoreAdId);
        addParams("ad_id", adId);
        addParams("ecpm", ecpm);
    }
}
