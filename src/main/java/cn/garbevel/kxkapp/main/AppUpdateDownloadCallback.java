/*
 * Listens to the app-update APK download. When the download finishes, it asks Util.install to
 * install the file and reports a failed install to UpdateTracker with the download URL. It then
 * unregisters itself from the shared MainDataManager.downloadTask and nulls that static so a later
 * update starts with no task. Start, progress and remove events are ignored.
 */
package cn.garbevel.kxkapp.main;

import android.app.Activity;

import cn.garbevel.kxkapp.me.bean.AppUpdateBean;
import cn.garbevel.kxkapp.utils.UpdateTracker;
import cn.talmevo.common.utils.Util;
import cn.talmevo.library.net.callbacks.NetCallback;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

class AppUpdateDownloadCallback extends DownloadListener {

    final Activity activity;
    final AppUpdateBean updateInfo;

    AppUpdateDownloadCallback(NetCallback<AppUpdateBean> owner, Object tag, Activity act, AppUpdateBean info){
        // MainDataManager passes the download URL as the tag, and unRegister below uses that same
        // key.
        super(tag);
        activity = act;
        updateInfo = info;
    }

    @Override
    public void onStart(Progress progress) {
    }

    @Override
    public void onFinish(File file, Progress progress) {
        //下载完成回调
        if(!Util.install(activity,file)){
            UpdateTracker.onInstallFailed(updateInfo.getData().getUrl());
        }
        // The null check skips cleanup if the static task has already been cleared.
        if(MainDataManager.downloadTask!=null){
            MainDataManager.downloadTask.unRegister(updateInfo.getData().getUrl());
            MainDataManager.downloadTask = null;
        }
    }

    @Override
    public void onProgress(Progress progress) {
    }

    @Override
    public void onRemove(Progress progress) {
    }

}
