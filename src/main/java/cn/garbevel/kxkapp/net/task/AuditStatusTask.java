/*
 * Targets the storeReview endpoint with no parameters and returns an AuditStatusBean to the
 * callback.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.AuditStatusBean;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class AuditStatusTask
        extends JSONHttpTask<AuditStatusBean> {


    /**
     * Unlike most tasks here, no mid is added.
     */
    public AuditStatusTask(NetCallback<AuditStatusBean> callback) {
        super(ApiUrls.Endpoints.storeReview, callback);
    }
}
