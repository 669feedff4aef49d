/*
 * Starts a repeating timer on the io scheduler that triggers reportCollectData, first after
 * CollectConfig.initialDelay seconds and then every CollectConfig.period seconds. The subscription
 * is added to CollectCache's disposable collection when that collection exists. The upload flag
 * inside ReportCollectDataService keeps ticks that arrive during an upload from starting another.
 */
package cn.lanvabex.lib.collect.service;

import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.lib.collect.CollectConfig;
import cn.lanvabex.lib.collect.cache.CollectCache;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TimerPushDataService {
    private static final String TAG = "TimerPushDataService";
    private static volatile TimerPushDataService pushService;

    public static TimerPushDataService getInstance() {
        if (pushService == null) {
            synchronized (TimerPushDataService.class) {
                if (pushService == null) {
                    pushService = new TimerPushDataService();
                }
            }
        }
        return pushService;
    }

    private TimerPushDataService() {
    }

    /**
     * Each call subscribes a new interval, so calling startService twice runs two timers side by
     * side. Their overlapping uploads are held back by the upload flag.
     */
    private void init() {
        Disposable disposable = Observable.interval(CollectConfig.initialDelay, CollectConfig.period,
                              TimeUnit.SECONDS)
                          .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                          .subscribe(value -> {
                              // An exception from the tick consumer would end the interval through
                              // the error consumer; catching it keeps the timer running, and the
                              // upload it cut short no longer holds the flag.
                              try {
                                  ReportCollectDataService.setTag(
                                          ReportCollectDataService.TAG_TIMER);
                                  ReportCollectDataService.reportCollectData();
                              } catch (Exception e) {
                                  e.printStackTrace();
                                  ReportCollectDataService.isReportCollectData = false;
                              }
                          }, throwable -> {
                              xLog.e(TAG, throwable != null ? throwable.toString() : "");
                          });

        // If CollectCache has no disposable collection, the subscription is not recorded anywhere
        // and keeps running.
        if (CollectCache.getInstance().getDisposables() != null) {
            CollectCache.getInstance().getDisposables().add(disposable);
        }
    }

    /**
     * getInstance is called here only to create the singleton, and init then starts the timer.
     */
    public void startService() {
        if (pushService == null) {
            getInstance();
        }
        init();
    }

    public void stopService() {
    }
}
