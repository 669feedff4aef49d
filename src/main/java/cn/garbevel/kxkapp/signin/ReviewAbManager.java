/*
 * Asks TaskApi for an audit status when the device has a network connection and stores the inverse
 * of the returned review flag in KvHelper under base_is_can_apply. The single shared instance
 * comes from getInstance with double-checked locking on a volatile field, and the response is
 * applied in applyReviewAb, which catches and logs any exception.
 */
package cn.garbevel.kxkapp.signin;

import android.content.Context;

import cn.garbevel.kxkapp.discover.bean.AuditStatusBean;
import cn.garbevel.kxkapp.api.TaskApi;
import cn.talmevo.common.base.ResultCallback;
import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.lib.collect.utils.NetworkUtils;

import lib.base.data.kv.KvHelper;

public class ReviewAbManager {
    private static volatile ReviewAbManager instance;
    public boolean loaded;

    private ReviewAbManager() {
    }

    /**
     * Creates the instance at most once even when called from several threads at the same time.
     */
    public static ReviewAbManager getInstance() {
        if (instance == null) {
            synchronized (ReviewAbManager.class) {
                if (instance == null) {
                    instance = new ReviewAbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns without a request or callback when offline, so the stored value from an earlier run
     * stays in place.
     */
    public void requestReviewAb(Context context) {
        if (!NetworkUtils.isConnected(context)){
            return;
        }
        TaskApi.fetchAuditStatus(new ResultCallback<AuditStatusBean>() {
            @Override
            public void onSuccess(AuditStatusBean auditStatusBean) {
                applyReviewAb(auditStatusBean);
            }

            @Override
            public void onError(String msg) {
                // An error leaves base_is_can_apply untouched and only sets the flag to false.
                loaded = false;
            }
        });
    }

    private void applyReviewAb(AuditStatusBean auditStatusBean) {
        try {

            xLog.d("zhangsan", " .initAbData " + "  review  = " + auditStatusBean.getData().isReview());

            if (auditStatusBean.getData() != null) {
                // A review value of true stores false, and false stores true, so the stored key
                // holds the opposite of the server flag.
                KvHelper.put("base_is_can_apply", !auditStatusBean.getData().isReview());
            }

        } catch (Exception e) {
            e.printStackTrace();
            xLog.d("zhangsan", " .getChannelAbData " + " " + e.toString());
        }
    }
}
