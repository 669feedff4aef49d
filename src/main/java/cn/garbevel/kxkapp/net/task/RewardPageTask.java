/*
 * Fetches one page from withdrawDetail for a given mid, with the page size fixed at 15 entries,
 * and returns a WithRewardBean.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.WithRewardBean;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class RewardPageTask
        extends JSONHttpTask<WithRewardBean> {


    /**
     * The mid comes from the caller rather than from UserSession, and page_num is passed on as
     * given.
     */
    public RewardPageTask(int pageNum,long mid, NetCallback<WithRewardBean> callback) {
        super(ApiUrls.Endpoints.withdrawDetail, callback);
        addParams("mid", mid);
        addParams("page_num", pageNum);
        addParams("page_size", 15);
    }
}
