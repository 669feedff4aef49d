/*
 * Targets finishPreview with the session mid and a task id, and delivers a PreViewGoldBean.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.PreViewGoldBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class TaskPreviewTask
        extends JSONHttpTask<PreViewGoldBean> {


    /**
     * Only a task id is taken; no preview id, trans id or ecpm is sent.
     */
    public TaskPreviewTask(String taskId, NetCallback<PreViewGoldBean> callback) {
        super(ApiUrls.Endpoints.finishPreview, callback);
        addParams("mid", UserSession.getMid());
        // The response type is PreViewGoldBean, not GetPreViewGoldBean.
        addParams("task_id", taskId);
    }
}
