/*
 * Loads the logged-in user's data and checks for app updates. loadUserData wraps a UserDataTask in
 * an RxJava Observable whose emitter is passed to UserDataCallback, and adds the subscription to
 * the caller's CompositeDisposable so it is disposed with that owner. checkAppUpdate first clears
 * old APK downloads, then posts an AppUpdateRequest. When the reply offers an upgrade with a URL,
 * it shows UpdateDialog. Confirming the dialog starts an OkDownload task held in the static
 * downloadTask, which AppUpdateDownloadCallback installs and clears when the download finishes.
 */
package cn.garbevel.kxkapp.main;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.garbevel.kxkapp.XngApplication;
import cn.garbevel.kxkapp.discover.bean.UserDataBean;
import cn.garbevel.kxkapp.me.bean.AppUpdateBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.me.request.AppUpdateRequest;
import cn.garbevel.kxkapp.net.task.UserDataTask;
import cn.garbevel.kxkapp.widget.dialog.UpdateDialog;
import cn.talmevo.common.base.ResultCallback;
import cn.talmevo.common.toast.CommonToast;
import cn.talmevo.common.utils.PathUtil;
import cn.talmevo.common.utils.Util;
import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.bean.ErrorMessage;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.widget.progress.ToastProgressDialog;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class MainDataManager {

    private CompositeDisposable disposable;
    public MainDataManager(CompositeDisposable d){
        disposable = d;
    }

    /**
     * Shared with AppUpdateDownloadCallback, which unregisters and nulls it after the download.
     * Only one task is tracked, and each confirm overwrites the previous reference.
     */
    static DownloadTask downloadTask;

    /**
     * Empties the apk cache directory before each update check so earlier packages do not pile up.
     * Any exception is only logged, so the check still proceeds.
     */
    private static void deleteOldApk(){
        try {
            File apkFile = PathUtil.mkCacheFile(XngApplication.getAppContext(), "apk");
            if(apkFile!=null){
                Util.deleteAllFiles(apkFile);
            }
        }catch (Exception e){
            xLog.e("MainDataManager","deleteOldApk error" + ":" + e.toString());
        }
    }

    /**
     * Returns at once when no user is logged in. Otherwise the create block runs when subscribe is
     * called, and that starts the POST. observeOn moves only the downstream logging to the io
     * scheduler, not the request itself.
     */
    public void loadUserData(Context context){
        if(!UserSession.isLoggedIn()){
            return;
        }

        disposable.add(Observable.<UserDataBean>create(emitter ->
                new UserDataTask(new UserDataCallback(MainDataManager.this,context,emitter)).runPost()
        ).observeOn(Schedulers.io()).subscribe(bean -> xLog.v("MainDataManager","fetch user data")));

    }

    /**
     * cb may be null. When set, it receives every successful reply, including ones that offer no
     * upgrade, before the dialog logic runs.
     */
    public static void checkAppUpdate(Activity activity, ResultCallback<AppUpdateBean> cb){
        MainDataManager.deleteOldApk();

        new AppUpdateRequest(new NetCallback<AppUpdateBean>() {
            @Override
            public void onSuccess(final AppUpdateBean appUpdateBean) {

                if(cb!=null)
                    cb.onSuccess(appUpdateBean);

                // A dialog appears only when the reply succeeded, carries data and a non-empty
                // URL, and has isUpgrade true. If any of these is missing, the UI is left
                // unchanged.
                if (appUpdateBean.isSuccess() && appUpdateBean.getData() != null
                        && !TextUtils.isEmpty(appUpdateBean.getData().getUrl()) && appUpdateBean.getData().isUpgrade()) {
                    UpdateDialog updateDialog = new UpdateDialog(activity, appUpdateBean.getData().getTitle(), appUpdateBean.getData().getDetail());
                    // A forced upgrade makes the dialog non-closable and, on confirm, shows a
                    // non-cancelable progress dialog instead of the background-download toast.
                    if (appUpdateBean.getData().isForceUpgrade()) updateDialog.setClosable(false);
                    updateDialog.setConfirmListener(v -> {
                        updateDialog.dismiss();
                        if (appUpdateBean.getData().isForceUpgrade())
                            ToastProgressDialog.show(activity, "正在升级中,请稍候...", false);
                        else
                            CommonToast.show("开始在后台下载，完成后会自动提示安装...");
                        File apkFile = PathUtil.mkCacheFile(XngApplication.getAppContext(), "apk");
                        // If the cache directory cannot be made, nothing is downloaded and the
                        // progress dialog is dismissed.
                        if(apkFile!=null){
                            // 下载安装包到缓存目录
                            String fileName = apkFile.getAbsolutePath();
                            GetRequest<File> request = OkGo.get(appUpdateBean.getData().getUrl());
                            // The URL is the OkDownload tag and also the listener tag, which is
                            // the key AppUpdateDownloadCallback uses to unregister.
                            downloadTask = OkDownload.request(appUpdateBean.getData().getUrl(), request);
                            downloadTask.folder(fileName);
                            downloadTask.save();
                            downloadTask.register(new AppUpdateDownloadCallback(this,appUpdateBean.getData().getUrl(),activity,appUpdateBean));
                            downloadTask.start();
                        }else{
                            ToastProgressDialog.dismiss();
                        }
                    });
                    updateDialog.show();
                }
            }
            @Override
            public void onFailure(HttpTask httpTask, ErrorMessage errorMessage) {
                // Failures reach cb only as the message text of errorMessage.
                if(cb!=null)
                    cb.onError(errorMessage.getMessage());
            }
        }).runPost();
    }

}
