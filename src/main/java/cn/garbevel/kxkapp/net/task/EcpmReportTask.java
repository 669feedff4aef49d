/*
 * Sends only the session mid and an ecpm value to taskRecordEcpm, with a NetResultBase callback.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.common.base.NetResultBase;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class EcpmReportTask extends JSONHttpTask<NetResultBase> {

    /**
     * No ad or task id is sent with the ecpm here.
     */
    public EcpmReportTask( double ecpm,NetCallback<NetResultBase> callback) {
        super(ApiUrls.Endpoints.taskRecordEcpm, callback);
        addParams("mid", UserSession.getMid());
        addParams("ecpm", ecpm);
    }
}
