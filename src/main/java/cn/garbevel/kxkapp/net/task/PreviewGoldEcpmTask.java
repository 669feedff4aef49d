/*
 * Targets finishNewUserAdVideo with the session mid and an ecpm value, and returns a
 * GetPreViewGoldBean.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.GetPreViewGoldBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class PreviewGoldEcpmTask
        extends JSONHttpTask<GetPreViewGoldBean> {


    /**
     * It shares GetPreViewGoldBean with GetPreviewGoldTask but sends no task, preview or trans id.
     */
    public PreviewGoldEcpmTask( double ecpm, NetCallback<GetPreViewGoldBean> callback) {
        super(ApiUrls.Endpoints.finishNewUserAdVideo, callback);
        addParams("mid", UserSession.getMid());
        addParams("ecpm", ecpm);
    }
}
