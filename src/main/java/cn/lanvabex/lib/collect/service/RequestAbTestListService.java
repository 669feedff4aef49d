/*
 * Fetches the A/B experiment list from the server and decides which experiments this device has
 * entered. Each server answer replaces the experiment list. A finished list and a report map from
 * name to version are then rebuilt by matching the answer against what KvHelper saved on an
 * earlier run. getAbConfig enters an experiment on demand, adds it to both, and saves them again,
 * while getReportAbMap(Map) merges the report map into request parameters. All state lives in one
 * lazily created instance, and the network callback and getAbConfig change the same lists.
 */
package cn.lanvabex.lib.collect.service;

import android.content.Context;
import android.text.TextUtils;

import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.bean.ErrorMessage;
import cn.talmevo.library.net.utils.Util;
import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.lib.collect.CollectConfig;
import cn.lanvabex.lib.collect.cache.AbTestRequest;
import cn.lanvabex.lib.collect.cache.CollectUploadRequest;
import cn.lanvabex.lib.collect.callback.ResponseCallback;
import cn.lanvabex.lib.collect.model.AbTestListMode;
import cn.lanvabex.lib.collect.model.AbTestLocalModel;
import cn.lanvabex.lib.collect.utils.NetworkUtils;

import lib.base.data.kv.KvHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestAbTestListService {
    /**
     * Store name and key under which the finished list and the report map are saved and read back.
     */
    private static final String LOCAL_AB = "local_ab";
    private static final String LOCAL_AB_FINISH = "local_ab_finish";

    private static final String APP_NAME = "kxkapp";
    private static final String APP_NAME_TEST = "kxkapp";

    private static final String TAG = "RequestAbTestListService";

    /**
     * Static, yet init resets it to a new map when the instance is built. It maps experiment name
     * to version for each experiment counted as entered.
     */
    private static Map<String, Object> mReportAbMap = new HashMap<>();

    /**
     * Replaced by the server's map on each answer that has data, and that map may be null;
     * getAbListMap creates an empty one in that case.
     */
    private AbTestListMode.ReportAbMap mAbListMap = new AbTestListMode.ReportAbMap();
    /**
     * mAbListConfig holds the server's experiments, and mAbListFinish holds those this device has
     * entered.
     */
    private List<AbTestListMode.DataBean.ExpsBean> mAbListConfig = new ArrayList<>();
    private List<AbTestListMode.DataBean.ExpsBean> mAbListFinish = new ArrayList<>();

    public AbTestListMode.ReportAbMap getAbListMap() {
        if (mAbListMap == null) {
            mAbListMap = new AbTestListMode.ReportAbMap();
        }
        return mAbListMap;
    }

    public Map<String, Object> getReportAbMap() {
        if (mReportAbMap == null) {
            mReportAbMap = new HashMap<>();
        }
        return mReportAbMap;
    }

    public List<AbTestListMode.DataBean.ExpsBean> getAbListConfig() {
        if (mAbListConfig == null) {
            mAbListConfig = new ArrayList<>();
        }
        return mAbListConfig;
    }

    public List<AbTestListMode.DataBean.ExpsBean> getAbFinishList() {
        if (mAbListFinish == null) {
            mAbListFinish = new ArrayList<>();
        }
        return mAbListFinish;
    }

    private RequestAbTestListService() {
        init();
    }

    /**
     * Double-checked creation, locking on CollectUploadRequest's class. mInstance is volatile, so
     * other threads see a fully built instance.
     */
    public static RequestAbTestListService getInstance() {
        if (mInstance == null) {
            synchronized (CollectUploadRequest.class) {
                if (mInstance == null) {
                    mInstance = new RequestAbTestListService();
                }
            }
        }
        return mInstance;
    }

    private void init() {
        mAbListConfig = new ArrayList<>();
        mAbListFinish = new ArrayList<>();
        mReportAbMap = new HashMap<>();
    }

    private static volatile RequestAbTestListService mInstance;

    /**
     * Runs the request on the io scheduler with an empty user id and token. Exceptions are printed
     * and swallowed, so the stream still completes.
     */
    public void getAbTestList(final Context context) {
        Observable.create(emitter -> {
            try {
                getAbTestList(context, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {

        }, throwable -> {
            xLog.e(TAG, throwable != null ? throwable.toString() : "");
        });
    }

    /**
     * Returns without sending a request when the device is offline. The request carries the app
     * name and the device id.
     */
    public void getAbTestList(final Context context, String userId, String token) {
        if (!NetworkUtils.isConnected(context)) {
            return;
        }
        AbTestRequest.request(new ResponseCallback<AbTestListMode>() {
            @Override
            public void onResponseFailure(HttpTask task, ErrorMessage msg) {
                xLog.e(TAG, "getAbTestList error" + msg.getMessage());
            }

            @Override
            public void onResponseSuccess(AbTestListMode response) {
                // A failure, or an answer whose ret is not 1, leaves every list and the saved
                // state as they were.
                if (response == null || response.getRet() != 1) {
                    return;
                }

                // The old experiment list is emptied before anything else, so an answer with no
                // data leaves getAbConfig with nothing to match.
                getAbListConfig().clear();
                if (response.getData() != null) {
                    mAbListMap = response.getData().getReport_ab_test_name_map();

                    List<AbTestListMode.DataBean.ExpsBean> abList = response.getData().getExps();
                    // getExps never returns null, so this branch handles an empty list. The
                    // entered state is wiped, and the empty state is saved.
                    if (abList == null || abList.size() <= 0) {
                        getAbFinishList().clear();
                        getReportAbMap().clear();
                        encodeReport();
                        return;
                    }
                    mAbListConfig = abList;

                    //判断AB 缓存中获取的对比一下
                    AbTestLocalModel abTestLocalModels =
                            KvHelper.get(LOCAL_AB, LOCAL_AB_FINISH,
                                         AbTestLocalModel.class);
                    getAbFinishList().clear();
                    getReportAbMap().clear();
                    // Rebuilds the entered state: a server experiment counts when some saved entry
                    // has the same name, version and publish flag. Example: a saved entry {name a,
                    // version 2, unpublished} against server a at version 3 drops a, so a leaves
                    // the report map.
                    if (abTestLocalModels != null && abTestLocalModels.getData().size() > 0) {
                        List<AbTestListMode.DataBean.ExpsBean> abFinishList =
                                abTestLocalModels.getData();
                        for (int i = 0; i < abFinishList.size(); i++) {
                            AbTestListMode.DataBean.ExpsBean storedExp = abFinishList.get(i);
                            for (int j = 0; j < mAbListConfig.size(); j++) {
                                AbTestListMode.DataBean.ExpsBean serverExp = mAbListConfig.get(j);
                                if (storedExp != null
                                        && serverExp != null
                                        && TextUtils.equals(storedExp.getExpName(), serverExp.getExpName())
                                        && TextUtils.equals(storedExp.getVersion(), serverExp.getVersion())
                                        && storedExp.getIsPublish() == serverExp.getIsPublish()) {
                                    // A server entry is added once for each saved entry that
                                    // matches it, so duplicate saved entries give duplicate items
                                    // in the list. The map keeps one version per name.
                                    getAbFinishList().add(serverExp);
                                    getReportAbMap().put(serverExp.getExpName(), serverExp.getVersion());
                                }
                            }
                        }
                        encodeReport();
                    } else {
                        // Nothing was saved, so the entered state starts empty. It is not written
                        // back until getAbConfig or a later answer saves it.
                        mAbListFinish = new ArrayList<>();
                    }
                } else {
                    getAbFinishList().clear();
                    getReportAbMap().clear();
                    encodeReport();
                }

            }
        }).send(getAppName(), Util.getDevicesId());
    }

    //获取指定的AB 实验
    public AbTestListMode.DataBean.ExpsBean getAbConfig(String name) {
        // A new bean is always returned, so callers get a copy they can change without touching
        // the stored list. When nothing matches, its fields stay null and false.
        AbTestListMode.DataBean.ExpsBean config = new AbTestListMode.DataBean.ExpsBean();

        if (mAbListConfig == null || mAbListConfig.size() <= 0) {
            xLog.d("getAdConfig", "  mAbListConfig == null || mAbListConfig.size() <= 0  ");
            return config;
        }

        for (int i = 0; i < mAbListConfig.size(); i++) {
            AbTestListMode.DataBean.ExpsBean mExpsBean = mAbListConfig.get(i);
            if (mExpsBean == null) {
                continue;
            }
            xLog.d("getAbConfig", " name == " + mExpsBean.getExpName());
            // Only an experiment whose publish flag is false is entered, and the first match ends
            // the loop.
            if (TextUtils.equals(mExpsBean.getExpName(), name) && !mExpsBean.getIsPublish()) {
                // contains relies on ExpsBean's equals, which is not overridden, so this check
                // stops the same object from being added twice.
                if (!getAbFinishList().contains(mExpsBean)) {
                    getAbFinishList().add(mExpsBean);
                }
                copyOf(config, mExpsBean);
                getReportAbMap().put(mExpsBean.getExpName(), mExpsBean.getVersion());
                AbTestLocalModel abTestLocalModels = new AbTestLocalModel();
                abTestLocalModels.setData(mAbListFinish);
                abTestLocalModels.setReportAbMap(getReportAbMap());
                // Saves after each entry, so the next list answer can restore it.
                KvHelper.put(LOCAL_AB, LOCAL_AB_FINISH, abTestLocalModels);
                break;
            }
        }
        return config;
    }

    /**
     * Saves the current entered list and report map under the shared key, replacing what was
     * stored before.
     */
    private void encodeReport() {
        AbTestLocalModel abTestLocalModels = new AbTestLocalModel();
        abTestLocalModels.setData(mAbListFinish);
        abTestLocalModels.setReportAbMap(mReportAbMap);
        KvHelper.put(LOCAL_AB, LOCAL_AB_FINISH, abTestLocalModels);
    }

    /**
     * Copies all five fields, hideSubTab included.
     */
    private void copyOf(AbTestListMode.DataBean.ExpsBean to, AbTestListMode.DataBean.ExpsBean from) {
        if (to == null || from == null) {
            return;
        }
        to.setVersion(from.getVersion());
        to.setExpName(from.getExpName());
        to.setConfig(from.getConfig());
        to.setIsPublish(from.getIsPublish());
        to.setHideSubTab(from.isHideSubTab());
    }

    /**
     * Returns a new map and leaves params unchanged; keys from the report map override those in params.
     * Example: params {a=1, b=2} with report {b=3} gives {a=1, b=3}.
     */
    public Map getReportAbMap(Map params) {
        if (mReportAbMap == null) {
            mReportAbMap = new HashMap<>();
        }
        Map map = new HashMap();
        if (params != null) {
            map.putAll(params);
            map.putAll(mReportAbMap);
        } else {
            map.putAll(mReportAbMap);
        }
        return map;
    }

    /**
     * Picks the app name sent with the request according to the debug setting.
     */
    private String getAppName() {
        if (CollectConfig.debug) {
            return APP_NAME_TEST;
        } else {
            return APP_NAME;
        }
    }
}
