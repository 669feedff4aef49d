/*
 * Buffers collected events in memory and hands them to ReportCollectDataService.
 * enqueueCollectData returns at once and does the work on an RxJava IO thread: DataUtils turns the
 * event into a CollectInfo, which is appended to one shared pending list. A report is requested
 * when the list reaches CollectConfig.maxPendingCount, when the caller asks for an immediate
 * report, or when CollectManager is in "mode_now". saveToDatabase, getCollectInfoSince and
 * clearPending let the reporting side persist, read back and reset that data.
 */
package cn.lanvabex.lib.collect.cache;

import androidx.collection.LruCache;

import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.lib.collect.CollectConfig;
import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.lib.collect.db.CollectInfo;
import cn.lanvabex.lib.collect.service.ReportCollectDataService;
import cn.lanvabex.lib.collect.utils.DataUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectCache {

    private LruCache<String, List<CollectInfo>> memoryCache;
    private List<CollectInfo> pendingList;
    private static CompositeDisposable disposables = new CompositeDisposable();

    private CollectCache() {
        // LruCache here uses the default size of one per entry, so this is an entry limit; e.g. a
        // 256 MiB heap gives 268435456 / 1024 / 4 = 65536 entries, far more than the one list
        // stored.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 4;
        memoryCache = new LruCache<>(cacheSize);
        pendingList = new ArrayList<>(30);
        // The cache holds the same list object as pendingList, so adds and clears through either
        // reference affect both.
        memoryCache.put("collect_list", pendingList);
    }


    /**
     * Holder idiom: the singleton is created by class loading on the first getInstance call, which
     * the JVM makes thread-safe without explicit locking.
     */
    private static class InstanceHolder {
        private static CollectCache instance = new CollectCache();
    }

    public static CollectCache getInstance() {
        return InstanceHolder.instance;
    }


    public CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    public void enqueueCollectData(final String eventCode, final Map<String, String> pp,
                                   final Map<Object, Object> extras, final boolean reportNow) {
        // Exceptions from recording are caught and printed inside subscribe so onNext and
        // onComplete still run; the main-thread consumers only absorb the result or print an
        // error.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                try {
                    recordCollectData(eventCode, pp, extras, reportNow);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                e.onNext("");
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object pair) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * Synchronized on the singleton so events recorded on different IO threads are appended to the
     * pending list one at a time.
     */
    private synchronized void recordCollectData(String eventCode, Map<String, String> pp,
                                                Map<Object, Object> extras, boolean reportNow) {
        CollectInfo collectInfo = DataUtils.changeCollectData(eventCode, pp, extras);
        xLog.d("collection", "74   collectInfo " + collectInfo.toString());
        addToPending(collectInfo, reportNow);
    }


    public int getPendingCount() {
        return pendingList != null ? pendingList.size() : 0;
    }


    /**
     * Returns false for a null or empty list, otherwise the result of insertList; the database is
     * opened with the application stored by CollectManager.init.
     */
    public boolean saveToDatabase() {
        if (pendingList != null && pendingList.size() > 0) {
            CollectDatabase database = CollectDatabase.getDatabase(CollectManager.getContext());
            return database.insertList(pendingList);
        }
        return false;
    }

    public List<CollectInfo> getCollectInfoSince(long startTime) {
        CollectDatabase database = CollectDatabase.getDatabase(CollectManager.getContext());
        return database.getListByTime(startTime);
    }

    private void addToPending(CollectInfo collectInfo, boolean reportNow) {
        if (pendingList == null) {
            pendingList = new ArrayList<>();
        }
        pendingList.add(collectInfo);

        // For example, with a limit of 30, the 30th queued event triggers a report even in default
        // mode; the tag is set first so the report uses the in-memory list as its source.
        if (pendingList.size() >= CollectConfig.maxPendingCount || reportNow || CollectManager.isNowCollectMode()) {
            ReportCollectDataService.setTag(ReportCollectDataService.TAG_MEMORY);
            ReportCollectDataService.reportCollectData();
        }
    }

    public void clearPending() {
        if (pendingList != null) {
            pendingList.clear();
        }
    }
}
