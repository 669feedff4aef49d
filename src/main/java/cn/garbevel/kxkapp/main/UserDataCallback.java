/*
 * Feeds the result of the user-data request into the Observable built in
 * MainDataManager.loadUserData. On success it stores the user in UserSession, sets a tag from mid
 * modulo 20, emits the bean, saves the level and posts a refresh event. A failure emits an empty
 * UserDataBean, so the subscriber still receives one item, and every path ends with onComplete.
 */
package cn.garbevel.kxkapp.main;

import android.content.Context;

import cn.garbevel.kxkapp.discover.bean.UserDataBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.common.tag.TagHelper;
import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.bean.ErrorMessage;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.third.xlog.xLog;

import lib.base.data.kv.KvHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.ObservableEmitter;

class UserDataCallback implements NetCallback<UserDataBean> {

    final Context context;
    final ObservableEmitter<UserDataBean> emitter;

    UserDataCallback(MainDataManager m, Context c, ObservableEmitter<UserDataBean> e){
        context = c;
        emitter = e;
    }

    @Override
    public void onSuccess(UserDataBean userDataBean) {
        xLog.v("MainDataManager",userDataBean.toString());
        if(userDataBean.isSuccess()){
            UserSession.setCurrentUser(userDataBean.getData());
            // For example, mid 1234 gives 1234 % 20 = 14, so the tag is mid%14. Non-negative mids
            // fall into buckets 0 to 19.
            TagHelper.setTag(context,"mid%" + userDataBean.getData().getMid() % 20L);

            emitter.onNext(userDataBean);

            KvHelper.put("account_level",userDataBean.getData().getLevel());
            // the screens that show the user redraw from the data just stored
            LiveEventBus.get("REFRESH_USER_STATES_ENABLE_KEY").post("wx");
        }
        // This is reached even when isSuccess is false, and in that case the stream completes
        // without emitting anything.
        emitter.onComplete();
    }

    @Override
    public void onFailure(HttpTask task, ErrorMessage errorMessage) {
        xLog.v("MainDataManager",errorMessage.toString());

        emitter.onNext(new UserDataBean());
        emitter.onComplete();
    }
}
