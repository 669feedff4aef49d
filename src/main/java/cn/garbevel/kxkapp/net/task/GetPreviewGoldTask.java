package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.GetPreViewGoldBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class GetPreviewGoldTask
        extends JSONHttpTask<GetPreViewGoldBean> {

    public GetPreviewGoldTask(String transNum, String type,String num, double n, NetCallback<GetPreViewGoldBean> callback) {
        super(ApiUrls.Endpoints.finishDayAll, callback);
        addParams("mid", UserSession.getMid());
        // Parameters map by position: transNum becomes task_id, type becomes preview_id, num
        // becomes trans_id, n becomes ecpm.
        addParams("task_id", transNum);
        addParams("preview_id", type);
        addParams("trans_id", num);
        addParams("ecpm", n);
    }
}
