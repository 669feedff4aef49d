/*
 * Targets finishDayPacket with the session mid, a task id and a preview id, and returns a
 * GetPreViewGoldBean to the callback.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.GetPreViewGoldBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class PreviewGoldTask
        extends JSONHttpTask<GetPreViewGoldBean> {


    /**
     * taskId is sent as task_id and previewId as preview_id; both are Strings, so the argument
     * order matters.
     */
    public PreviewGoldTask(String taskId, String previewId, NetCallback<GetPreViewGoldBean> callback) {
        super(ApiUrls.Endpoints.finishDayPacket, callback);
        addParams("mid", UserSession.getMid());
        // No ecpm is sent, unlike GetPreviewGoldTask.
        addParams("task_id", taskId);
        addParams("preview_id", previewId);
    }
}
