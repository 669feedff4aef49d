/*
 * Targets dayTask with only the session mid and delivers a TaskListBean to the callback.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.discover.bean.TaskListBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class TaskListTask
        extends JSONHttpTask<TaskListBean> {


    /**
     * Unlike RewardPageTask, no paging parameters are sent.
     */
    public TaskListTask(NetCallback<TaskListBean> callback) {
        super(ApiUrls.Endpoints.dayTask, callback);
        addParams("mid", UserSession.getMid());
    }
}
