package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.GetPreViewGoldBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class PreviewGoldTask
        extends JSONHttpTask<GetPreViewGoldBean> {


    public PreviewGoldTask(String num, String type, NetCallback<GetPreViewGoldBean> callback) {
        super(ApiUrls.Endpoints.finishDayPacket, callback);
        addParams("mid", UserSession.getMid());
        // num is sent as task_id and type as preview_id; no ecpm is sent, unlike
        // GetPreviewGoldTask.
        addParams("task_id", num);
        addParams("preview_id", type);
    }
}
