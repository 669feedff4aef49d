/*
 * Uploads collected records in three steps: pending items are first saved to the database, then
 * the stored rows are converted and sent, and after a successful answer the rows for the recorded
 * time mark are deleted. A static flag keeps a second upload from starting while one is in flight.
 * The flag is set before the work and cleared on each early return, on failure, and after the
 * deletion. The timer service and reportCollectDataOnThread both call reportCollectData off the
 * main thread, and both clear the flag if it throws.
 */
package cn.lanvabex.lib.collect.service;

import android.app.Application;

import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.bean.ErrorMessage;
import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.lib.collect.CollectConfig;
import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.lib.collect.cache.CollectCache;
import cn.lanvabex.lib.collect.cache.CollectDatabase;
import cn.lanvabex.lib.collect.cache.CollectUploadRequest;
import cn.lanvabex.lib.collect.callback.ResponseCallback;
import cn.lanvabex.lib.collect.db.CollectInfo;
import cn.lanvabex.lib.collect.model.BaseResponseModel;
import cn.lanvabex.lib.collect.model.CollectModel;
import cn.lanvabex.lib.collect.utils.CommonUtils;
import cn.lanvabex.lib.collect.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReportCollectDataService {
    /**
     * Holds the time mark taken just before rows are read. The success path deletes by this same
     * value and the debug log reads with it, from other threads than the one that set it.
     */
    private static volatile long mCurrentDbTime;
    /**
     * Counts the calls that were skipped because an upload was marked as running.
     */
    private static volatile int mErrorCount;
    /**
     * Package-visible so that TimerPushDataService can clear it when a run throws.
     */
    static volatile boolean isReportCollectData;

    public static String TAG = "ReportCollectDataService";
    public static String TAG_MEMORY = "ReportCollectDataService + memory";
    public static String TAG_TIMER = "ReportCollectDataService + timer";

    /**
     * synchronized covers only the checks and the start of the request. The flag carries the guard
     * on past this method until the asynchronous callback clears it.
     */
    public static synchronized void reportCollectData() {
        Application app = CollectManager.getContext();
        if (app == null) {
            isReportCollectData = false;
            return;
        }
        // Example: if the flag stays set, calls 1 to 50 only raise the count, the 51st clears the
        // flag, and the call after that runs. Any call that finds the flag clear resets the count
        // to 0.
        if (isReportCollectData) {//防重复上报
            mErrorCount++;
            if (mErrorCount > 50) {
                isReportCollectData = false;
            }
            return;
        } else {
            mErrorCount = 0;
        }

        isReportCollectData = true;

        // With nothing pending, the method returns before touching the database or the network,
        // even if rows from earlier runs are still stored.
        if (CollectCache.getInstance().getPendingCount() == 0) {
            isReportCollectData = false;
            return;
        }

        // Pending items are dropped from memory only after the save reports success, so a failed
        // save leaves them for the next run.
        if (CollectCache.getInstance().saveToDatabase()) {//数据持久化
            CollectCache.getInstance().clearPending();
        }

        // An offline run stops here, after the data is already on disk.
        if (!NetworkUtils.isConnected(app)) {
            isReportCollectData = false;
            return;
        }

        mCurrentDbTime = CommonUtils.getCurrentTime();
        List<CollectInfo> data = CollectCache.getInstance().getCollectInfoSince(mCurrentDbTime);

        if (data == null || data.size() == 0) {
            isReportCollectData = false;
            return;
        }

        List<CollectModel> list = new ArrayList<>();
        for (CollectInfo info : data) {
            list.add(CollectModel.changeToModel(info));
        }


        if (list.size() == 0) {
            isReportCollectData = false;
            return;
        }

        // On failure, or an answer whose ret is not 1, the rows stay in the database and only the
        // flag is cleared, so the next run sends them again.
        CollectUploadRequest.request(new ResponseCallback<BaseResponseModel>() {
            @Override
            public void onResponseFailure(HttpTask task, ErrorMessage message) {
                isReportCollectData = false;
            }

            @Override
            public void onResponseSuccess(BaseResponseModel baseResponseModel) {
                // Only a ret equal to 1 counts as accepted.
                if (baseResponseModel == null || baseResponseModel.getRet() != 1) {
                    isReportCollectData = false;
                    return;
                }

                // Deletion runs on the io scheduler, and the flag is cleared on the main thread
                // once it finishes or fails. No new upload can start while rows are still being
                // deleted.
                Observable.create(emitter -> {
                    reportCollectModelLog();
                    CollectDatabase.getDatabase(CollectManager.getContext())
                                   .deleteListByTime(mCurrentDbTime);
                    emitter.onNext("");
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                    isReportCollectData = false;
                }, throwable -> {
                    isReportCollectData = false;
                    xLog.e(TAG, throwable != null ? throwable.toString() : "");
                });

            }
        }).send(list);


    }

    /**
     * Runs one upload on a fresh thread and sets the log tag to the timer's tag first.
     */
    public static void reportCollectDataOnThread() {
        Observable.create(emitter -> {
            // Exceptions are caught so the stream still emits and completes instead of reaching
            // the error consumer; the upload they cut short no longer holds the flag.
            try {
                ReportCollectDataService.setTag(ReportCollectDataService.TAG_TIMER);
                reportCollectData();
            } catch (Exception e) {
                e.printStackTrace();
                isReportCollectData = false;
            }
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {

        }, throwable -> {
            xLog.e(TAG, throwable != null ? throwable.toString() : "");
        });
    }

    /**
     * Replaces the static TAG used by this class's error logs; the new tag applies to every later
     * log.
     */
    public static void setTag(String tag) {
        TAG = tag;
    }

    /**
     * Does its work only when CollectConfig.debug is set, and reads the rows for the same time
     * mark as the upload.
     */
    private static void reportCollectModelLog() {
        //debug 模式下Log
        if (!CollectConfig.debug) {
            return;
        }
        List<CollectInfo> infolist = CollectCache.getInstance().getCollectInfoSince(mCurrentDbTime);
        if (infolist != null && infolist.size() > 0) {
            CollectInfo info;
            for (int i = 0; i < infolist.size(); i++) {
                info = infolist.get(i);
            }
        }
    }
}
