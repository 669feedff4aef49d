/*
 * Targets finishDayAll with the session mid plus a task id, preview id, trans id and ecpm, and
 * returns a GetPreViewGoldBean.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.GetPreViewGoldBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class GetPreviewGoldTask
        extends JSONHttpTask<GetPreViewGoldBean> {

    /**
     * Three String ids come in a row, in the order task, preview, trans, and each goes to the key
     * of the same name.
     */
    public GetPreviewGoldTask(String taskId, String previewId,String transId, double ecpm, NetCallback<GetPreViewGoldBean> callback) {
        super(ApiUrls.Endpoints.finishDayAll, callback);
        addParams("mid", UserSession.getMid());
        addParams("task_id", taskId);
        addParams("preview_id", previewId);
        addParams("trans_id", transId);
        addParams("ecpm", ecpm);
    }
}
