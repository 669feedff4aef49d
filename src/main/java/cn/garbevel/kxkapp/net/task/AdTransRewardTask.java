package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.common.base.NetResultBase;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class AdTransRewardTask
        extends JSONHttpTask<NetResultBase> {


    public AdTransRewardTask(String num, String type, double ecpm, NetCallback<NetResultBase> callback) {
        super(ApiUrls.Endpoints.finishAdVideo, callback);
        addParams("mid", UserSession.getMid());
        addParams("ad_id", num);
        // Unlike the other ad tasks this one also sends trans_id, taken from the type argument.
        addParams("trans_id", type);
        addParams("ecpm", ecpm);
    }
}
