/*
 * Sends one AlbumPageTask as a POST for the discover page's recommend data and reports its outcome
 * through the caller's ResultCallback.
 */
package cn.garbevel.kxkapp.api;

import cn.garbevel.kxkapp.discover.bean.RecommendBean;
import cn.garbevel.kxkapp.net.task.AlbumPageTask;
import cn.talmevo.common.base.ResultCallback;
import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.bean.ErrorMessage;
import cn.talmevo.library.net.callbacks.NetCallback;

public class RecommendApi {
    /**
     * 获取发现页推荐数据
     */
    public static void loadRecommend(int topicId, String topicName, long tagId, ResultCallback<RecommendBean> callback) {
        // topicId, topicName and tagId go to AlbumPageTask in that order.
        new AlbumPageTask(topicId, topicName, tagId, new NetCallback<RecommendBean>() {
            @Override
            public void onSuccess(RecommendBean recommendBean) {
                // Both isSuccess and non-null data are needed. A successful reply with null data
                // still goes to onError.
                if (recommendBean.isSuccess() && recommendBean.getData() != null) {
                    callback.onSuccess(recommendBean);
                } else {
                    // The ret value becomes text through string concatenation, so a ret of 1001
                    // reaches the caller as "1001".
                    callback.onError(recommendBean.getRet() + "");
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if (callback != null) {
                    // A failed request passes the ErrorMessage text instead.
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
}
