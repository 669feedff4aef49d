/*
 * Targets finishSignPacket with the session mid, a task id and an ecpm value, and returns a
 * FinishTaskBean.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.FinishTaskBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class FinishTaskByIdTask
        extends JSONHttpTask<FinishTaskBean> {


    /**
     * FinishTaskBean is also the result type of FinishTaskTransTask and FinishTransTask, which
     * send trans_id instead.
     */
    public FinishTaskByIdTask(String taskId, double ecpm, NetCallback<FinishTaskBean> callback) {
        super(ApiUrls.Endpoints.finishSignPacket, callback);
        addParams("mid", UserSession.getMid());
        // The id goes out as task_id, not trans_id.
        addParams("task_id", taskId);
        addParams("ecpm", ecpm);
    }
}
