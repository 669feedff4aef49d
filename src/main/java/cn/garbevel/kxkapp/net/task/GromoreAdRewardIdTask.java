package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.NewRewardIdBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class GromoreAdRewardIdTask
        extends JSONHttpTask<NewRewardIdBean> {


    public GromoreAdRewardIdTask(String num, String type, double n, NetCallback<NewRewardIdBean> callback) {
        super(ApiUrls.Endpoints.taskChangeGromore, callback);
        addParams("mid", UserSession.getMid());
        // num is sent as gromore_ad_id and type as ad_id; swapping the arguments swaps the two
        // ids.
        addParams("gromore_ad_id", num);
        addParams("ad_id", type);
        addParams("ecpm", n);
    }
}
