/*
 * Puts the task, withdraw, sign-in, preview and ad-report requests behind static methods. Each
 * method builds one task object from its arguments, wraps the caller's ResultCallback in an
 * anonymous NetCallback and starts it with runPost. No state is kept, so every call stands alone
 * and calls may come in any order. A reply whose isSuccess holds goes to onSuccess. A rejected
 * reply goes to onError with its msg, empty text or "-1", depending on the method. A failed
 * request goes to onError with the ErrorMessage text.
 */
package cn.garbevel.kxkapp.api;

import cn.garbevel.kxkapp.discover.bean.AuditStatusBean;
import cn.garbevel.kxkapp.discover.bean.ChannelAbBean;
import cn.garbevel.kxkapp.discover.bean.FinisWatchVideoBean;
import cn.garbevel.kxkapp.discover.bean.FinishTaskBean;
import cn.garbevel.kxkapp.discover.bean.GetPreViewGoldBean;
import cn.garbevel.kxkapp.discover.bean.HomeBaseBean;
import cn.garbevel.kxkapp.discover.bean.IsShowAdBean;
import cn.garbevel.kxkapp.discover.bean.NewRewardIdBean;
import cn.garbevel.kxkapp.discover.bean.PreViewGoldBean;
import cn.garbevel.kxkapp.discover.bean.SignInBean;
import cn.garbevel.kxkapp.discover.bean.TaskListBean;
import cn.garbevel.kxkapp.discover.bean.UserDataBean;
import cn.garbevel.kxkapp.discover.bean.WithDrawHomeBean;
import cn.garbevel.kxkapp.discover.bean.WithDrawResultBean;
import cn.garbevel.kxkapp.discover.bean.WithRewardBean;
import cn.garbevel.kxkapp.net.task.AdRewardClaimTask;
import cn.garbevel.kxkapp.net.task.AdRewardCompleteTask;
import cn.garbevel.kxkapp.net.task.AdRewardReportTask;
import cn.garbevel.kxkapp.net.task.AdRewardSubmitTask;
import cn.garbevel.kxkapp.net.task.AdTransRewardTask;
import cn.garbevel.kxkapp.net.task.AuditStatusTask;
import cn.garbevel.kxkapp.net.task.ChannelAbTask;
import cn.garbevel.kxkapp.net.task.EcpmReportTask;
import cn.garbevel.kxkapp.net.task.FinishTaskByIdTask;
import cn.garbevel.kxkapp.net.task.FinishTaskTransTask;
import cn.garbevel.kxkapp.net.task.FinishTransTask;
import cn.garbevel.kxkapp.net.task.FinishWatchVideoTask;
import cn.garbevel.kxkapp.net.task.GetPreviewGoldTask;
import cn.garbevel.kxkapp.net.task.GromoreAdRewardIdTask;
import cn.garbevel.kxkapp.net.task.HomeBaseTask;
import cn.garbevel.kxkapp.net.task.IsShowAdStatusTask;
import cn.garbevel.kxkapp.net.task.IsShowAdTask;
import cn.garbevel.kxkapp.net.task.PreviewGoldEcpmTask;
import cn.garbevel.kxkapp.net.task.PreviewGoldTask;
import cn.garbevel.kxkapp.net.task.RewardPageTask;
import cn.garbevel.kxkapp.net.task.SignInTask;
import cn.garbevel.kxkapp.net.task.TaskListTask;
import cn.garbevel.kxkapp.net.task.TaskPreviewTask;
import cn.garbevel.kxkapp.net.task.UserDataTask;
import cn.garbevel.kxkapp.net.task.WatchVideoPreviewTask;
import cn.garbevel.kxkapp.net.task.WatchVideoStatusTask;
import cn.garbevel.kxkapp.net.task.WithdrawHomeTask;
import cn.garbevel.kxkapp.net.task.WithdrawItemTask;
import cn.garbevel.kxkapp.net.task.WithdrawStatusTask;
import cn.talmevo.common.base.NetResultBase;
import cn.talmevo.common.base.ResultCallback;
import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.bean.ErrorMessage;
import cn.talmevo.library.net.callbacks.NetCallback;

/**
 * Used only through its static methods. No instance holds anything.
 */
public class TaskApi {
    /**
     * withdrawItemId is passed to WithdrawItemTask as given, so zero or negative values are not
     * caught here. Rejections carry the server msg.
     */
    public static void fetchWithDrawResult(int withdrawItemId,ResultCallback<WithDrawResultBean>callback){
        // withdrawItemId is the only request argument, and the reply is typed as
        // WithDrawResultBean, the same bean that submitWithDraw returns.
        new  WithdrawItemTask(withdrawItemId, new NetCallback<WithDrawResultBean>() {
            @Override
            public void onSuccess(WithDrawResultBean withDrawResultBean) {
                // isSuccess is the only check, so a successful bean reaches onSuccess whatever its
                // other fields hold. The recommend loader differs here, because it also needs
                // non-null data.
                if(withDrawResultBean.isSuccess()){
                    // The null check sits inside each branch, so a null callback still lets the
                    // request run and only drops its outcome. Every method in this class follows
                    // this pattern.
                    if(callback!=null){
                        callback.onSuccess(withDrawResultBean);
                    }
                }else {
                   if(callback!=null){
                       callback.onError(withDrawResultBean.getMsg());
                   }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                // A failed request produces no bean, so the ErrorMessage text is sent in its
                // place. Callers get one onError for both kinds of failure.
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }

    /**
     * Sends FinishTaskTransTask. Three methods take an id and an ecpm and return FinishTaskBean,
     * each sending a different task: this one, finishTaskById (FinishTransTask) and
     * finishTaskAmount (FinishTaskByIdTask). Choose by task, not by method name.
     */
    public static void finishTask(String transId,double ecpm,ResultCallback<FinishTaskBean>callback){
        new FinishTaskTransTask(transId, ecpm, new NetCallback<FinishTaskBean>() {
            @Override
            public void onSuccess(FinishTaskBean finishTaskBean) {
                // A rejection forwards getMsg, so a caller can show the server's reason. transId
                // and ecpm were handed to the task unchanged.
                if(finishTaskBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(finishTaskBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError(finishTaskBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Takes no request arguments from the caller. SignInBean decides success through isSuccess,
     * and a rejection passes its msg to onError.
     */
    public static void fetchSignIn(ResultCallback<SignInBean>callback){
        new SignInTask(new NetCallback<SignInBean>() {
            @Override
            public void onSuccess(SignInBean signInBean) {
                if(signInBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(signInBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError(signInBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Takes no arguments and sends TaskListTask. Success and rejection follow the shared isSuccess
     * split, with the bean's msg as the error text.
     */
    public static void fetchTaskList(ResultCallback<TaskListBean>callback){
        new TaskListTask(new NetCallback<TaskListBean>() {
            @Override
            public void onSuccess(TaskListBean taskListBean) {
                if(taskListBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(taskListBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError(taskListBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends WithdrawHomeTask with no arguments. It returns WithDrawHomeBean, not the
     * WithDrawResultBean that the two other withdraw methods return.
     */
    public static void fetchWithDrawHome(ResultCallback<WithDrawHomeBean>callback){
        new WithdrawHomeTask(new NetCallback<WithDrawHomeBean>() {
            @Override
            public void onSuccess(WithDrawHomeBean withDrawHomeBean) {
                if(withDrawHomeBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(withDrawHomeBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError(withDrawHomeBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends WatchVideoStatusTask without any id. finishWatchVideoById and finishWatchVideoByKey
     * both pass a previewId. All three return FinisWatchVideoBean and pass the msg on rejection.
     */
    public static void finishWatchVideo(ResultCallback<FinisWatchVideoBean>callback){
        new WatchVideoStatusTask(new NetCallback<FinisWatchVideoBean>() {
            @Override
            public void onSuccess(FinisWatchVideoBean finisWatchVideoBean) {
                    if(finisWatchVideoBean.isSuccess()){
                        if(callback!=null){
                            callback.onSuccess(finisWatchVideoBean);
                        }
                    }else {
                        if(callback!=null){
                            callback.onError(finisWatchVideoBean.getMsg());
                        }
                    }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends HomeBaseTask with no arguments. A rejected HomeBaseBean passes its msg to onError.
     */
    public  static void fetchHomeBase(ResultCallback<HomeBaseBean>callback){
        new HomeBaseTask(new NetCallback<HomeBaseBean>() {
            @Override
            public void onSuccess(HomeBaseBean homeBaseBean) {
                    // A successful HomeBaseBean is handed on as received. Nothing here reads its
                    // fields beyond isSuccess and getMsg.
                    if(homeBaseBean.isSuccess()){
                        if(callback!=null){
                            callback.onSuccess(homeBaseBean);
                        }
                    }else {
                        if(callback!=null){
                            callback.onError(homeBaseBean.getMsg());
                        }
                    }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends IsShowAdTask with no arguments. fetchShowAdConfig returns the same IsShowAdBean type
     * from IsShowAdStatusTask, so the bean type alone does not show which request answered.
     */
    public static void fetchShowAd(ResultCallback<IsShowAdBean>callback){
        new IsShowAdTask(new NetCallback<IsShowAdBean>() {
            @Override
            public void onSuccess(IsShowAdBean isShowAdBean) {
                    if(isShowAdBean.isSuccess()){
                        if(callback!=null){
                            callback.onSuccess(isShowAdBean);
                        }
                    }else {
                        if(callback!=null){
                            // A rejection yields empty text, so a caller cannot tell a refusal
                            // from a failed request whose ErrorMessage is also empty. A non-empty
                            // string here can only come from the failure path.
                            callback.onError("");
                        }
                    }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Follows the same split as fetchShowAd but goes through IsShowAdStatusTask. A caller that
     * needs to spot a server rejection must check for the empty text.
     */
    public static void fetchShowAdConfig(ResultCallback<IsShowAdBean>callback){
        new IsShowAdStatusTask(new NetCallback<IsShowAdBean>() {
            @Override
            public void onSuccess(IsShowAdBean isShowAdBean) {
                    if(isShowAdBean.isSuccess()){
                        if(callback!=null){
                            callback.onSuccess(isShowAdBean);
                        }
                    }else {
                        if(callback!=null){
                            callback.onError("");
                        }
                    }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends UserDataTask with no arguments. Unlike most fetch methods, a rejected UserDataBean
     * gives empty text rather than its msg.
     */
    public static void fetchUserData(ResultCallback<UserDataBean>callback){
        new UserDataTask(new NetCallback<UserDataBean>() {
            @Override
            public void onSuccess(UserDataBean userDataBean) {
                if(userDataBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(userDataBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError("");
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends WithdrawStatusTask with no arguments, so no item id goes with it. The reply has the
     * same WithDrawResultBean type that fetchWithDrawResult returns for a given withdrawItemId.
     */
    public static void submitWithDraw(ResultCallback<WithDrawResultBean>callback){
        new WithdrawStatusTask(new NetCallback<WithDrawResultBean>() {
            @Override
            public void onSuccess(WithDrawResultBean withDrawResultBean) {
                // A rejection forwards getMsg, the same rule fetchWithDrawResult uses, so both
                // withdraw calls report refusals the same way.
                if(withDrawResultBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(withDrawResultBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError(withDrawResultBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }

    /**
     * transId and ecpm go to FinishTransTask in that order. As in finishTask, a rejection passes
     * the FinishTaskBean msg.
     */
    public static void finishTaskById(String transId, double ecpm, ResultCallback<FinishTaskBean>callback){
        new FinishTransTask(transId, ecpm, new NetCallback<FinishTaskBean>() {
            @Override
            public void onSuccess(FinishTaskBean finishTaskBean) {
                if(finishTaskBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(finishTaskBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError(finishTaskBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends TaskPreviewTask with only taskId. It returns PreViewGoldBean, a different type from
     * the GetPreViewGoldBean of the other preview methods.
     */
    public static void fetchPreViewGold(String taskId, ResultCallback<PreViewGoldBean>callback){
        new TaskPreviewTask(taskId, new NetCallback<PreViewGoldBean>() {
            @Override
            public void onSuccess(PreViewGoldBean preViewGoldBean) {
                // isSuccess alone decides the outcome. taskId is forwarded as it is, so a null or
                // empty id reaches the task unchanged, and a rejected bean passes its msg.
                if(preViewGoldBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(preViewGoldBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError(preViewGoldBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends AdTransRewardTask with adId, transId and ecpm. As with the other report methods,
     * a rejection yields empty text and NetResultBase is the only payload.
     */
    public static void reportEvent(String adId,String transId,double ecpm,ResultCallback<NetResultBase>callback){
        // Arguments go to AdTransRewardTask in the order adId, transId, ecpm. ecpm is passed as a
        // double without rounding, so 12.5 stays 12.5.
        new AdTransRewardTask(adId, transId, ecpm, new NetCallback<NetResultBase>() {
            @Override
            public void onSuccess(NetResultBase netResultBase) {
                if(netResultBase.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(netResultBase);
                    }
                }else {
                    if(callback!=null){
                        callback.onError("");
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }

    /**
     * Sends AdRewardCompleteTask with adId and ecpm. Four report methods share this signature,
     * each with its own task: reportAmount (AdRewardCompleteTask), reportProgress
     * (AdRewardReportTask), reportStatus (AdRewardClaimTask) and reportDuration
     * (AdRewardSubmitTask).
     */
    public static void reportAmount(String adId, double ecpm,ResultCallback<NetResultBase>callback){
        new AdRewardCompleteTask(adId,ecpm, new NetCallback<NetResultBase>() {
            @Override
            public void onSuccess(NetResultBase netResultBase) {
                if(netResultBase.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(netResultBase);
                    }
                }else {
                    if(callback!=null){
                        // A rejection gives empty text. Every method here that returns
                        // NetResultBase does the same.
                        callback.onError("");
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Takes a taskId, not a transId, and sends it with ecpm in FinishTaskByIdTask. The reply type
     * and the error handling match finishTask.
     */
    public static void finishTaskAmount(String taskId, double ecpm,ResultCallback<FinishTaskBean>callback){
        new FinishTaskByIdTask(taskId,ecpm, new NetCallback<FinishTaskBean>() {
            @Override
            public void onSuccess(FinishTaskBean finishTaskBean) {
                // finishTask, finishTaskById and this method all deliver FinishTaskBean under the
                // same error rules. A shared callback therefore cannot tell which task produced a
                // result.
                if(finishTaskBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(finishTaskBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError(finishTaskBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends AdRewardReportTask with adId and ecpm. The result type and the empty rejection text
     * match reportAmount, so only the task differs.
     */
    public static void reportProgress(String adId, double ecpm,ResultCallback<NetResultBase>callback){
        new AdRewardReportTask(adId, ecpm, new NetCallback<NetResultBase>() {
            @Override
            public void onSuccess(NetResultBase netResultBase) {
                if(netResultBase.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(netResultBase);
                    }
                }else {
                    if(callback!=null){
                        callback.onError("");
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends AdRewardClaimTask with adId and ecpm. A successful NetResultBase is handed on
     * unchanged, and a rejection yields empty text.
     */
    public static void reportStatus(String adId, double ecpm,ResultCallback<NetResultBase>callback){
        new AdRewardClaimTask(adId,ecpm, new NetCallback<NetResultBase>() {
            @Override
            public void onSuccess(NetResultBase netResultBase) {
                if(netResultBase.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(netResultBase);
                    }
                }else {
                    if(callback!=null){
                        callback.onError("");
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * pageNum and mid are forwarded to RewardPageTask unchecked. Rejections carry the server
     * msg.
     */
    public static void fetchReward(int pageNum, long mid, ResultCallback<WithRewardBean>callback){
        new RewardPageTask(pageNum, mid, new NetCallback<WithRewardBean>() {
            @Override
            public void onSuccess(WithRewardBean withRewardBean) {
                // No data check follows isSuccess, so any successful WithRewardBean reaches
                // onSuccess, whatever it holds for the requested page.
                if(withRewardBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(withRewardBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError(withRewardBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends FinishWatchVideoTask with previewId, transId and ecpm, the most arguments of the three
     * FinisWatchVideoBean methods. A rejection passes the bean msg.
     */
    public static void finishWatchVideoById(String previewId, String transId, double ecpm, ResultCallback<FinisWatchVideoBean>callback){
        new FinishWatchVideoTask(previewId, transId, ecpm, new NetCallback<FinisWatchVideoBean>() {
            @Override
            public void onSuccess(FinisWatchVideoBean finisWatchVideoBean) {
                if(finisWatchVideoBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(finisWatchVideoBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError(finisWatchVideoBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Only adId and ecpm go to AdRewardSubmitTask. No time value is among the arguments.
     */
    public static void reportDuration(String adId, double ecpm,ResultCallback<NetResultBase>callback){
        new AdRewardSubmitTask(adId,ecpm, new NetCallback<NetResultBase>() {
            @Override
            public void onSuccess(NetResultBase netResultBase) {
                if(netResultBase.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(netResultBase);
                    }
                }else {
                    if(callback!=null){
                        callback.onError("");
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends PreviewGoldTask with key and data. Three methods return GetPreViewGoldBean: this one,
     * fetchPreViewGoldWithParams (adds transId and ecpm) and fetchPreViewGoldByAmount (amount
     * only).
     */
    public static void fetchPreViewGoldByKeys(String taskId,String previewId, ResultCallback<GetPreViewGoldBean>callback){
        // The arguments go to PreviewGoldTask in the order taskId, previewId. A rejection passes
        // the bean msg.
        new PreviewGoldTask(taskId,previewId, new NetCallback<GetPreViewGoldBean>() {
            @Override
            public void onSuccess(GetPreViewGoldBean getPreViewGoldBean) {
                if(getPreViewGoldBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(getPreViewGoldBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError(getPreViewGoldBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends ChannelAbTask with no arguments.
     */
    public static void fetchChannelAb( ResultCallback<ChannelAbBean>callback){
        new ChannelAbTask(new NetCallback<ChannelAbBean>() {
            @Override
            public void onSuccess(ChannelAbBean channelAbBean) {
                // A successful ChannelAbBean is handed on as received. No field besides isSuccess
                // is read here.
                if(channelAbBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(channelAbBean);
                    }
                }else {
                    if(callback!=null){
                        // A rejection reports the fixed text "-1" instead of a msg, so a caller
                        // can match on that value. A failed request whose ErrorMessage text is
                        // also "-1" would look the same.
                        callback.onError("-1");
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends GetPreviewGoldTask. transId and ecpm are forwarded as given, and a rejection passes
     * the server msg.
     */
    public static void fetchPreViewGoldWithParams(String taskId, String previewId,String transId,double ecpm, ResultCallback<GetPreViewGoldBean>callback){
        new GetPreviewGoldTask(taskId, previewId, transId,ecpm,new NetCallback<GetPreViewGoldBean>() {
            @Override
            public void onSuccess(GetPreViewGoldBean getPreViewGoldBean) {
                // The arguments reach GetPreviewGoldTask in the order taskId, previewId, transId,
                // ecpm. The three strings share a type, so a swapped order still compiles.
                if(getPreViewGoldBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(getPreViewGoldBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError(getPreViewGoldBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends EcpmReportTask with a single double and no ad id, unlike the other report methods. A
     * rejection gives empty text.
     */
    public static void reportValue(double ecpmValue, ResultCallback<NetResultBase>callback){
        new EcpmReportTask(ecpmValue, new NetCallback<NetResultBase>() {
            @Override
            public void onSuccess(NetResultBase netResultBase) {
                if(netResultBase.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(netResultBase);
                    }
                }else {
                    if(callback!=null){
                        callback.onError("");
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends WatchVideoPreviewTask with only previewId, though the name says finish.
     */
    public static void finishWatchVideoByKey(String previewId, ResultCallback<FinisWatchVideoBean>callback){
        new WatchVideoPreviewTask(previewId, new NetCallback<FinisWatchVideoBean>() {
            @Override
            public void onSuccess(FinisWatchVideoBean finisWatchVideoBean) {
                // Shares FinisWatchVideoBean and the rule of passing the msg on rejection with
                // finishWatchVideo and finishWatchVideoById.
                if(finisWatchVideoBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(finisWatchVideoBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError(finisWatchVideoBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends PreviewGoldEcpmTask with ecpm alone. Unlike the other GetPreViewGoldBean methods, a
     * rejection gives empty text, not the server msg.
     */
    public static void fetchPreViewGoldByAmount(double ecpm,ResultCallback<GetPreViewGoldBean>callback){
        new PreviewGoldEcpmTask(ecpm, new NetCallback<GetPreViewGoldBean>() {
            @Override
            public void onSuccess(GetPreViewGoldBean getPreViewGoldBean) {
                // isSuccess alone decides the outcome. An ecpm of 0 or less is still sent as
                // given.
                if(getPreViewGoldBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(getPreViewGoldBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError("");
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends AuditStatusTask with no arguments. A rejected AuditStatusBean gives empty text, so
     * only the failure path can carry a reason.
     */
    public static void fetchAuditStatus(ResultCallback<AuditStatusBean>callback){
        new AuditStatusTask(new NetCallback<AuditStatusBean>() {
            @Override
            public void onSuccess(AuditStatusBean auditStatusBean) {
                if(auditStatusBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(auditStatusBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError("");
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
    /**
     * Sends GromoreAdRewardIdTask with gromoreAdId, adId and ecpm. Only a successful NewRewardIdBean
     * reaches the caller, and a rejection gives empty text.
     */
    public static void fetchNewRewardId(String gromoreAdId,String adId,double ecpm,ResultCallback<NewRewardIdBean>callback){
        // Arguments go to GromoreAdRewardIdTask in the order gromoreAdId, adId, ecpm. Both ids are
        // strings, so swapping them still compiles.
        new GromoreAdRewardIdTask(gromoreAdId, adId, ecpm, new NetCallback<NewRewardIdBean>() {
            @Override
            public void onSuccess(NewRewardIdBean newRewardIdBean) {
                if(newRewardIdBean.isSuccess()){
                    if(callback!=null){
                        callback.onSuccess(newRewardIdBean);
                    }
                }else {
                    if(callback!=null){
                        callback.onError("");
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                // As in every method here, the ErrorMessage text is passed through unchanged.
                if(callback!=null){
                    callback.onError(err.getMessage());
                }
            }
        }).runPost();
    }
}
