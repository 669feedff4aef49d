/*
 * Wraps the discover-page task endpoints of TaskApi and RecommendApi, and forwards each result to
 * a listener. Long-lived listeners are kept in fields set through setters, while other requests
 * take a callback per call and capture it in the anonymous ResultCallback. In both styles a null
 * target silently drops the result. Listener fields are read only when TaskApi invokes the
 * callback, so a listener set or replaced after a request is sent still gets that request's
 * result. Several report methods send data and ignore both outcomes. The only other state is
 * lastWatchTime, which rate-limits tryRequestWatchVideo.
 */
package cn.garbevel.kxkapp.ad;

import cn.garbevel.kxkapp.discover.bean.FinisWatchVideoBean;
import cn.garbevel.kxkapp.discover.bean.FinishTaskBean;
import cn.garbevel.kxkapp.discover.bean.GetPreViewGoldBean;
import cn.garbevel.kxkapp.discover.bean.HomeBaseBean;
import cn.garbevel.kxkapp.discover.bean.IsShowAdBean;
import cn.garbevel.kxkapp.discover.bean.NewRewardIdBean;
import cn.garbevel.kxkapp.discover.bean.PreViewGoldBean;
import cn.garbevel.kxkapp.discover.bean.RecommendBean;
import cn.garbevel.kxkapp.discover.bean.SignInBean;
import cn.garbevel.kxkapp.discover.bean.TaskListBean;
import cn.garbevel.kxkapp.discover.bean.UserDataBean;
import cn.garbevel.kxkapp.discover.bean.WithDrawHomeBean;
import cn.garbevel.kxkapp.discover.bean.WithDrawResultBean;
import cn.garbevel.kxkapp.discover.bean.WithRewardBean;
import cn.garbevel.kxkapp.api.RecommendApi;
import cn.garbevel.kxkapp.api.TaskApi;
import cn.talmevo.common.base.ResultCallback;
import cn.talmevo.common.base.NetResultBase;
import cn.talmevo.common.utils.Util;

/**
 * 发现页任务相关接口的调用与回调分发。
 */
public class DiscoverTaskManager {

    /**
     * Shared by requestWithDraw and requestWithDrawByType, so the listener cannot tell which
     * request produced a given result or failure.
     */
    private WithDrawResultListener withDrawResultListener;
    private UserDataListener userDataListener;
    private FinishTaskListener finishTaskListener;
    private WatchVideoListener watchVideoListener;
    private WatchVideoResultListener watchVideoResultListener;
    /**
     * Timestamp of the last call to tryRequestWatchVideo that got past its interval check.
     * Starting at 0 lets the first call pass once the clock reads 3000 or more.
     */
    private long lastWatchTime = 0;
    private WatchVideoCallback watchVideoCallback;
    private RecommendListener recommendListener;
    /**
     * Holds the FinishTaskObserver that only requestFinishTask reports to; claimTaskReward and
     * claimTask use finishTaskHandler and finishTaskListener instead.
     */
    private FinishTaskObserver finishTaskCallback;
    private FinishTaskHandler finishTaskHandler;
    private DataCallback<WithRewardBean> withRewardCallback;
    private DataCallback<SignInBean> signInCallback;
    private WithDrawHomeCallback<WithDrawHomeBean> withDrawHomeCallback;
    private DataCallback<TaskListBean> taskListCallback;

    /**
     * 关联签到结果。
     */
    public void setSignInCallback(DataCallback<SignInBean> callback) {
        // Each setter keeps one target and replaces any earlier one; passing null stops delivery
        // for later responses.
        this.signInCallback = callback;
    }

    /**
     * 关联任务列表。
     */
    public void setTaskListCallback(DataCallback<TaskListBean> callback) {
        this.taskListCallback = callback;
    }

    /**
     * 请求签到信息。
     */
    public void requestSignIn() {
        // signInCallback is read inside the callback, so the listener current at response time
        // receives the result, not the one present when the request was sent.
        TaskApi.fetchSignIn(new ResultCallback<SignInBean>() {
            @Override
            public void onSuccess(SignInBean response) {
                if (signInCallback != null) {
                    signInCallback.onSuccess(response);
                }
            }

            @Override
            public void onError(String error) {
                if (signInCallback != null) {
                    signInCallback.onFailure(error);
                }
            }
        });
    }

    /**
     * 请求任务列表。
     */
    public void requestTaskList() {
        TaskApi.fetchTaskList(new ResultCallback<TaskListBean>() {
            @Override
            public void onSuccess(TaskListBean response) {
                if (taskListCallback != null) {
                    taskListCallback.onSuccess(response);
                }
            }

            @Override
            public void onError(String error) {
                if (taskListCallback != null) {
                    taskListCallback.onFailure(error);
                }
            }
        });
    }

    /**
     * 发起提现，结果交给提现结果监听器。
     */
    public void requestWithDraw() {
        // A successful submission and a later requestWithDrawByType both arrive at
        // onWithDrawResult, with the same bean type.
        TaskApi.submitWithDraw(new ResultCallback<WithDrawResultBean>() {
            @Override
            public void onSuccess(WithDrawResultBean response) {
                if (withDrawResultListener != null) {
                    withDrawResultListener.onWithDrawResult(response);
                }
            }

            @Override
            public void onError(String error) {
                if (withDrawResultListener != null) {
                    withDrawResultListener.onWithDrawFailed(error);
                }
            }
        });
    }

    /**
     * 拉取提现首页数据。
     */
    public void requestWithDrawHome() {
        // Uses WithDrawHomeCallback, whose success method is onResult rather than onSuccess,
        // unlike DataCallback.
        TaskApi.fetchWithDrawHome(new ResultCallback<WithDrawHomeBean>() {
            @Override
            public void onSuccess(WithDrawHomeBean response) {
                if (withDrawHomeCallback != null) {
                    withDrawHomeCallback.onResult(response);
                }
            }

            @Override
            public void onError(String error) {
                if (withDrawHomeCallback != null) {
                    withDrawHomeCallback.onFailure(error);
                }
            }
        });
    }

    /**
     * Only sends the report; both the response and the error are ignored, so callers get no signal
     * of the outcome.
     */
    public void reportTaskProgress(String adId, double ecpm) {
        TaskApi.reportStatus(adId, ecpm, new ResultCallback<NetResultBase>() {
            @Override
            public void onSuccess(NetResultBase response) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 注册提现结果监听器。
     */
    public void setWithDrawResultListener(WithDrawResultListener listener) {
        this.withDrawResultListener = listener;
    }

    /**
     * The single receiver for both withdrawal request methods. Failures arrive only as the error
     * string from ResultCallback.onError.
     */
    public interface WithDrawResultListener {
        void onWithDrawResult(WithDrawResultBean response);

        void onWithDrawFailed(String error);
    }

    /**
     * Generic despite its name: requestHomeData also uses it, with HomeBaseBean.
     */
    public interface WithDrawHomeCallback<T> {
        void onResult(T response);

        void onFailure(String error);
    }

    /**
     * Shared success/failure shape for sign-in, task list, reward list and the preview-gold
     * requests. The failure side carries only the error string.
     */
    public interface DataCallback<T> {
        void onSuccess(T response);

        void onFailure(String error);
    }

    public void setWithDrawHomeCallback(WithDrawHomeCallback<WithDrawHomeBean> callback) {
        this.withDrawHomeCallback = callback;
    }

    public void setWithRewardCallback(DataCallback<WithRewardBean> callback) {
        this.withRewardCallback = callback;
    }

    /**
     * Fire-and-forget like reportTaskProgress, but through TaskApi.reportAmount. The outcome is
     * discarded.
     */
    public void submitReward(String adId, double ecpm) {
        TaskApi.reportAmount(adId, ecpm, new ResultCallback<NetResultBase>() {
            @Override
            public void onSuccess(NetResultBase response) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 完成任务，结果交给 FinishTaskObserver。
     */
    public void requestFinishTask(String taskId, double ecpm) {
        // First of three finish-task routes. Each calls a different TaskApi method and reports to
        // a different listener field, so a caller must register the listener type that matches the
        // method it calls.
        TaskApi.finishTaskAmount(taskId, ecpm, new ResultCallback<FinishTaskBean>() {
            @Override
            public void onSuccess(FinishTaskBean response) {
                if (finishTaskCallback != null) {
                    finishTaskCallback.onFinishTask(response);
                }
            }

            @Override
            public void onError(String error) {
                if (finishTaskCallback != null) {
                    finishTaskCallback.onFinishTaskFailed(error);
                }
            }
        });
    }

    /**
     * Sends the progress report through TaskApi.reportProgress and ignores the response and any
     * error.
     */
    public void submitWatchProgress(String adId, double ecpm) {
        TaskApi.reportProgress(adId, ecpm, new ResultCallback<NetResultBase>() {
            @Override
            public void onSuccess(NetResultBase response) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 获取提现结果。
     */
    public void requestWithDrawByType(int withdrawItemId) {
        // Keyed by withdrawItemId, and reports to the same withDrawResultListener as
        // requestWithDraw.
        TaskApi.fetchWithDrawResult(withdrawItemId, new ResultCallback<WithDrawResultBean>() {
            @Override
            public void onSuccess(WithDrawResultBean response) {
                if (withDrawResultListener != null) {
                    withDrawResultListener.onWithDrawResult(response);
                }
            }

            @Override
            public void onError(String error) {
                if (withDrawResultListener != null) {
                    withDrawResultListener.onWithDrawFailed(error);
                }
            }
        });
    }

    /**
     * 完成任务，结果交给 FinishTaskHandler。
     */
    public void claimTaskReward(String transId, double ecpm) {
        // Reports to finishTaskHandler; a FinishTaskObserver or FinishTaskListener set elsewhere
        // receives nothing from this call.
        TaskApi.finishTask(transId, ecpm, new ResultCallback<FinishTaskBean>() {
            @Override
            public void onSuccess(FinishTaskBean response) {
                if (finishTaskHandler != null) {
                    finishTaskHandler.onFinishTask(response);
                }
            }

            @Override
            public void onError(String error) {
                if (finishTaskHandler != null) {
                    finishTaskHandler.onFinishTaskFailed(error);
                }
            }
        });
    }

    /**
     * Fire-and-forget call to TaskApi.reportDuration; nothing is forwarded to any listener.
     */
    public void submitTaskAction(String adId, double ecpm) {
        TaskApi.reportDuration(adId, ecpm, new ResultCallback<NetResultBase>() {
            @Override
            public void onSuccess(NetResultBase response) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 注册用户数据监听器。
     */
    public void setUserDataListener(UserDataListener listener) {
        this.userDataListener = listener;
    }

    /**
     * 注册完成任务回调。
     */
    public void setFinishTaskListener(FinishTaskListener listener) {
        this.finishTaskListener = listener;
    }

    /**
     * Has the same two methods as FinishTaskObserver and FinishTaskHandler, but the types are
     * distinct, so one object must implement each interface it wants to receive from.
     */
    public interface FinishTaskListener {
        void onFinishTask(FinishTaskBean response);

        void onFinishTaskFailed(String error);
    }

    /**
     * Passes both adId and transId to TaskApi.reportEvent. The outcome is discarded.
     */
    public void submitTaskRecord(String adId, String transId, double ecpm) {
        TaskApi.reportEvent(adId, transId, ecpm, new ResultCallback<NetResultBase>() {
            @Override
            public void onSuccess(NetResultBase response) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 完成任务，结果交给 FinishTaskListener。
     */
    public void claimTask(String transId, double ecpm) {
        // Third finish-task route: TaskApi.finishTaskById, with results going to
        // finishTaskListener only.
        TaskApi.finishTaskById(transId, ecpm, new ResultCallback<FinishTaskBean>() {
            @Override
            public void onSuccess(FinishTaskBean response) {
                if (finishTaskListener != null) {
                    finishTaskListener.onFinishTask(response);
                }
            }

            @Override
            public void onError(String error) {
                if (finishTaskListener != null) {
                    finishTaskListener.onFinishTaskFailed(error);
                }
            }
        });
    }

    /**
     * Takes only the ecpm value and ignores the result of TaskApi.reportValue.
     */
    public void submitDuration(double ecpm) {
        TaskApi.reportValue(ecpm, new ResultCallback<NetResultBase>() {
            @Override
            public void onSuccess(NetResultBase response) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 完成看视频任务；距上次请求不足 3 秒时不发起请求并返回 false。
     */
    public boolean tryRequestWatchVideo() {
        // Example: if the last accepted call was at 10000 and now is 12500, the difference 2500 is
        // below 3000. The method returns false without sending anything and leaves lastWatchTime
        // alone, so rejected calls do not extend the window. At 13000 the difference equals 3000
        // and the call goes through.
        if (Util.getCurrentTimeStamp() - lastWatchTime < 3000) {
            return false;
        }
        // Recorded before the request is sent, so a request that later fails still blocks further
        // calls for the next 3000. The clock is read a second time here rather than reusing the
        // value from the check.
        lastWatchTime = Util.getCurrentTimeStamp();
        // Results go to watchVideoCallback, not to watchVideoListener or watchVideoResultListener,
        // which serve the two other watch-video methods.
        TaskApi.finishWatchVideo(new ResultCallback<FinisWatchVideoBean>() {
            @Override
            public void onSuccess(FinisWatchVideoBean response) {
                if (watchVideoCallback != null) {
                    watchVideoCallback.onWatchVideoFinished(response);
                }
            }

            @Override
            public void onError(String error) {
                if (watchVideoCallback != null) {
                    watchVideoCallback.onWatchVideoFailed(error);
                }
            }
        });
        // True means only that a request was sent; the outcome arrives later through
        // WatchVideoCallback.
        return true;
    }

    /**
     * 拉取用户数据。
     */
    public void requestUserData() {
        TaskApi.fetchUserData(new ResultCallback<UserDataBean>() {
            @Override
            public void onSuccess(UserDataBean response) {
                if (userDataListener != null) {
                    userDataListener.onUserData(response);
                }
            }

            @Override
            public void onError(String error) {
                if (userDataListener != null) {
                    userDataListener.onUserDataFailed(error);
                }
            }
        });
    }

    /**
     * Receives results of requestUserData only; the error string is passed through unchanged.
     */
    public interface UserDataListener {
        void onUserData(UserDataBean response);

        void onUserDataFailed(String error);
    }

    /**
     * 拉取首页基础数据。
     */
    public void requestHomeData(final WithDrawHomeCallback<HomeBaseBean> callback) {
        // The callback is captured per call rather than stored, so concurrent requestHomeData
        // calls each reach their own callback.
        TaskApi.fetchHomeBase(new ResultCallback<HomeBaseBean>() {
            @Override
            public void onSuccess(HomeBaseBean response) {
                if (callback != null) {
                    callback.onResult(response);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 注册完成任务回调。
     */
    public void setFinishTaskCallback(FinishTaskObserver callback) {
        this.finishTaskCallback = callback;
    }

    public interface FinishTaskObserver {
        void onFinishTask(FinishTaskBean response);

        void onFinishTaskFailed(String error);
    }

    /**
     * 完成看视频任务，总是返回 true。
     */
    public boolean startWatchVideoTask(String previewId, String transId, double ecpm) {
        // Sends previewId, transId and ecpm, and reports to watchVideoListener through
        // onWatchVideoByIdFinished.
        TaskApi.finishWatchVideoById(previewId, transId, ecpm, new ResultCallback<FinisWatchVideoBean>() {
            @Override
            public void onSuccess(FinisWatchVideoBean response) {
                if (watchVideoListener != null) {
                    watchVideoListener.onWatchVideoByIdFinished(response);
                }
            }

            @Override
            public void onError(String error) {
                if (watchVideoListener != null) {
                    watchVideoListener.onWatchVideoFailed(error);
                }
            }
        });
        // Returned without any check, unlike tryRequestWatchVideo; this method applies no interval
        // limit.
        return true;
    }

    /**
     * 拉取广告可展示状态。
     */
    public void requestAdConfig(final ShowAdCallback<IsShowAdBean> callback) {
        // Calls TaskApi.fetchShowAdConfig, while requestAdStatus calls TaskApi.fetchShowAd. Both
        // deliver IsShowAdBean to a per-call ShowAdCallback.
        TaskApi.fetchShowAdConfig(new ResultCallback<IsShowAdBean>() {
            @Override
            public void onSuccess(IsShowAdBean response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 注册完成任务处理器。
     */
    public void setFinishTaskHandler(FinishTaskHandler handler) {
        this.finishTaskHandler = handler;
    }

    public interface FinishTaskHandler {
        void onFinishTask(FinishTaskBean response);

        void onFinishTaskFailed(String error);
    }

    /**
     * Page number and mid are passed straight through; results go to withRewardCallback, which
     * setWithRewardCallback must have set.
     */
    public void requestWithReward(int pageNum, long mid) {
        TaskApi.fetchReward(pageNum, mid, new ResultCallback<WithRewardBean>() {
            @Override
            public void onSuccess(WithRewardBean response) {
                if (withRewardCallback != null) {
                    withRewardCallback.onSuccess(response);
                }
            }

            @Override
            public void onError(String error) {
                if (withRewardCallback != null) {
                    withRewardCallback.onFailure(error);
                }
            }
        });
    }

    /**
     * 拉取预览金币信息。
     */
    public void requestPreViewGold(String taskId, final DataCallback<PreViewGoldBean> callback) {
        // Takes only taskId and yields PreViewGoldBean, while the other preview-gold methods yield
        // GetPreViewGoldBean.
        TaskApi.fetchPreViewGold(taskId, new ResultCallback<PreViewGoldBean>() {
            @Override
            public void onSuccess(PreViewGoldBean response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取预览金币。
     */
    public void requestGetPreViewGold(String taskId, String previewId, String transId, double ecpm, final DataCallback<GetPreViewGoldBean> callback) {
        // Takes the full set of identifiers plus ecpm; requestPreViewGoldWithIds and
        // requestPreViewGoldByValue send subsets through different TaskApi methods.
        TaskApi.fetchPreViewGoldWithParams(taskId, previewId, transId, ecpm, new ResultCallback<GetPreViewGoldBean>() {
            @Override
            public void onSuccess(GetPreViewGoldBean response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取预览金币。
     */
    public void requestPreViewGoldWithIds(String taskId, String previewId, final DataCallback<GetPreViewGoldBean> callback) {
        // Sends only taskId and previewId, through TaskApi.fetchPreViewGoldByKeys.
        TaskApi.fetchPreViewGoldByKeys(taskId, previewId, new ResultCallback<GetPreViewGoldBean>() {
            @Override
            public void onSuccess(GetPreViewGoldBean response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 注册看视频结果回调。
     */
    public void setWatchVideoCallback(WatchVideoCallback callback) {
        this.watchVideoCallback = callback;
    }

    /**
     * 注册看视频结果监听。
     */
    public void setWatchVideoListener(WatchVideoListener listener) {
        this.watchVideoListener = listener;
    }

    /**
     * 完成看视频任务，总是返回 true。
     */
    public boolean startWatchVideo(String previewId) {
        // Results reach watchVideoResultListener through onWatchVideoByKeyFinished. There is no
        // interval check, and the return value is always true.
        TaskApi.finishWatchVideoByKey(previewId, new ResultCallback<FinisWatchVideoBean>() {
            @Override
            public void onSuccess(FinisWatchVideoBean response) {
                if (watchVideoResultListener != null) {
                    watchVideoResultListener.onWatchVideoByKeyFinished(response);
                }
            }

            @Override
            public void onError(String error) {
                if (watchVideoResultListener != null) {
                    watchVideoResultListener.onWatchVideoFailed(error);
                }
            }
        });
        return true;
    }

    /**
     * 关联看视频结果监听。
     */
    public void setWatchVideoResultListener(WatchVideoResultListener listener) {
        this.watchVideoResultListener = listener;
    }

    /**
     * 注册推荐回调。
     */
    public void setRecommendListener(RecommendListener listener) {
        this.recommendListener = listener;
    }

    /**
     * 拉取推荐信息。
     */
    public void requestRecommend(int topicId, String topicName, long tagId) {
        // The only request here that goes through RecommendApi rather than TaskApi.
        RecommendApi.loadRecommend(topicId, topicName, tagId, new ResultCallback<RecommendBean>() {
            @Override
            public void onSuccess(RecommendBean response) {
                if (recommendListener != null) {
                    recommendListener.onSuccess(response);
                }
            }

            @Override
            public void onError(String error) {
                if (recommendListener != null) {
                    // The error string is dropped, because RecommendListener.onError takes no
                    // arguments.
                    recommendListener.onError();
                }
            }
        });
    }

    /**
     * 获取预览金币。
     */
    public void requestPreViewGoldByValue(double ecpm, final DataCallback<GetPreViewGoldBean> callback) {
        // Sends only ecpm, through TaskApi.fetchPreViewGoldByAmount, with the result delivered to
        // the per-call callback.
        TaskApi.fetchPreViewGoldByAmount(ecpm, new ResultCallback<GetPreViewGoldBean>() {
            @Override
            public void onSuccess(GetPreViewGoldBean response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 拉取广告可展示状态。
     */
    public void requestAdStatus(final ShowAdCallback<IsShowAdBean> callback) {
        TaskApi.fetchShowAd(new ResultCallback<IsShowAdBean>() {
            @Override
            public void onSuccess(IsShowAdBean response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 拉取新的奖励标识。
     */
    public void requestNewRewardId(String gromoreAdId, String adId, double ecpm, final NewRewardCallback<NewRewardIdBean> callback) {
        // Both identifiers and ecpm go to TaskApi.fetchNewRewardId; a null callback drops the
        // result.
        TaskApi.fetchNewRewardId(gromoreAdId, adId, ecpm, new ResultCallback<NewRewardIdBean>() {
            @Override
            public void onSuccess(NewRewardIdBean response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Same shape as DataCallback but a distinct type, used only by requestNewRewardId.
     */
    public interface NewRewardCallback<T> {
        void onSuccess(T response);

        void onFailure(String error);
    }

    /**
     * Used by requestAdConfig and requestAdStatus, which call different TaskApi methods.
     */
    public interface ShowAdCallback<T> {
        void onSuccess(T response);

        void onFailure(String error);
    }

    /**
     * Receiver for startWatchVideoTask only.
     */
    public interface WatchVideoListener {
        void onWatchVideoByIdFinished(FinisWatchVideoBean response);

        void onWatchVideoFailed(String error);
    }

    /**
     * Receiver for startWatchVideo only.
     */
    public interface WatchVideoResultListener {
        void onWatchVideoByKeyFinished(FinisWatchVideoBean response);

        void onWatchVideoFailed(String error);
    }

    /**
     * Receiver for tryRequestWatchVideo only.
     */
    public interface WatchVideoCallback {
        void onWatchVideoFinished(FinisWatchVideoBean response);

        void onWatchVideoFailed(String error);
    }

    /**
     * Unlike the other listeners here, failure carries no error text.
     */
    public interface RecommendListener {
        void onSuccess(RecommendBean response);

        void onError();
    }
}
