/*
 * Static entry point for event collection: init runs once per process, storing the application,
 * choosing the test or live environment in CollectConfig and ApiUrls, creating the EventReporter
 * and starting the timer push service. The track* methods forward to that reporter and do nothing
 * until init has run. The logEvent family, including onPageStart and onPageEnd, bypasses the
 * reporter and queues events in CollectCache, whether or not init has run. The report mode is kept
 * in the key-value store under "local_ab"/"collect_type"; "mode_now" makes each queued event
 * trigger a report and makes reportCollectDataIfNeeded skip its startup report.
 */
package cn.lanvabex.lib.collect;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.lanvabex.lib.collect.cache.CollectCache;
import cn.lanvabex.lib.collect.config.ApiUrls;
import cn.lanvabex.lib.collect.model.AbTestListMode;
import cn.lanvabex.lib.collect.service.ReportCollectDataService;
import cn.lanvabex.lib.collect.service.RequestAbTestListService;
import cn.lanvabex.lib.collect.service.TimerPushDataService;

import lib.base.data.kv.KvHelper;

import java.util.HashMap;
import java.util.Map;

public class CollectManager {

    /**
     * Null until init; every track* method checks it, so calls made before init are dropped rather
     * than queued.
     */
    private static EventReporter reporter;
    private static Application context;
    public static boolean enabled = true;

    /**
     * Once set, later init calls return early even with a different isTest, so the first
     * environment choice stays for the life of the process.
     */
    private static boolean initialized = false;

    public static void init(Application mContext, boolean isTest) {
        if (mContext == null) {
            return;
        }
        // 多次调用，不覆盖之前获取到的应用上下文信息
        if (initialized)
            return;
        context = mContext;
        // The test flag and the ApiUrls environment are set before the reporter and timer service
        // are created, so that anything they build already sees the chosen environment.
        CollectConfig.isTest = isTest;
        initialized = true;
        ApiUrls.setEnvironment(isTest);
        reporter = new EventReporter(context);
        // Started only on the first successful init, so the timer service is never started twice
        // from here.
        TimerPushDataService.getInstance().startService();
    }

    public static void trackEvent(String eventCode, Map<String, String> pp) {
        if (reporter != null)
            reporter.trackEvent(eventCode, pp);
    }

    public static void trackEventDirect(String eventCode, Map<String, String> pp) {
        if (reporter != null)
            reporter.trackEventDirect(eventCode, pp);
    }

    public static void trackFragmentPage(String eventCode, String eventModel, Map<String, String> pp, Map<Object, Object> extras, boolean needRecordParams, Fragment fragment) {
        if (reporter != null)
            reporter.trackFragmentPage(eventCode, eventModel, pp, extras, needRecordParams, fragment);
    }

    public static void trackFragmentEvent(String eventCode, String eventModel, Map<String, String> pp, Map<Object, Object> extras, boolean needRecordParams, Fragment fragment) {
        if (reporter != null)
            reporter.trackFragmentEvent(eventCode, eventModel, pp, extras, needRecordParams, fragment);
    }

    public static void trackActivityPage(String eventCode, String eventModel, Map<String, String> pp, Map<Object, Object> extras, boolean needRecordParams, Activity activity) {
        if (reporter != null)
            reporter.trackActivityPage(eventCode, eventModel, pp, extras, needRecordParams, activity);
    }

    public static void trackActivityPageEvent(String eventCode, String eventModel, Map<String, String> pp, Map<Object, Object> extras, boolean needRecordParams, Activity activity) {
        if (reporter != null)
            reporter.trackActivityPageEvent(eventCode, eventModel, pp, extras, needRecordParams, activity);
    }

    public static void trackActivityEvent(String eventCode, String eventModel, Map<String, String> pp, Map<Object, Object> extras, boolean needRecordParams, Activity activity) {
        if (reporter != null)
            reporter.trackActivityEvent(eventCode, eventModel, pp, extras, needRecordParams, activity);
    }

    public static void trackActivityAction(String eventCode, String eventModel, Map<String, String> pp, Map<Object, Object> extras, boolean needRecordParams, Activity activity) {
        if (reporter != null)
            reporter.trackActivityAction(eventCode, eventModel, pp, extras, needRecordParams, activity);
    }

    public static void trackActivityOpen(String eventCode, String eventModel, Map<String, String> pp, Map<Object, Object> extras, boolean needRecordParams, Activity activity) {
        if (reporter != null)
            reporter.trackActivityOpen(eventCode, eventModel, pp, extras, needRecordParams, activity);
    }

    /**
     * 页面开始 / 结束
     */
    public static void onPageStart(String page, HashMap<String, String> params) {
        // The caller's map is copied so adding "page" does not change it; a "page" key already in
        // params is overwritten, e.g. {from=home} with page "Detail" gives {from=home,
        // page=Detail}.
        HashMap<String, String> pp = params != null ? new HashMap<>(params) : new HashMap<>();
        pp.put("page", page);
        logEvent("page_start", pp);
    }

    public static void onPageEnd(String page, long duration) {
        HashMap<String, String> pp = new HashMap<>();
        pp.put("page", page);
        // The duration is sent as its decimal string, e.g. 1500 becomes "1500"; no unit is applied
        // here.
        pp.put("duration", String.valueOf(duration));
        logEvent("page_end", pp);
    }

    public static Application getContext() {
        return context;
    }


    /**
     * 启动上报数据
     */
    public static void reportCollectDataIfNeeded() {
        // 当前为手动埋点模式
        String abKey = KvHelper.getString("local_ab", "collect_type");
        // An unset value is null, which is not "mode_now", so the startup report runs by default;
        // in "mode_now" it is skipped because every queued event already triggers a report.
        if (!TextUtils.equals(abKey, "mode_now")) {
            ReportCollectDataService.reportCollectDataOnThread();
        }
    }

    /**
     * 设置当前上报埋点时的模式
     */
    public static void setCollectType(String type) {
        // Only the exact string "mode_now" selects immediate mode; null or any other value is
        // stored as "mode_default".
        if (TextUtils.equals(type, "mode_now")) {
            KvHelper.putString("local_ab", "collect_type", "mode_now");
        } else {
            KvHelper.putString("local_ab", "collect_type", "mode_default");
        }
    }

    public static void setMid(long mid) {
        // Non-positive ids are stored as "", the same value clearUser sets, e.g. 0 gives "" and 42
        // gives "42".
        CollectConfig.mid = (mid > 0) ? String.valueOf(mid) : "";
    }

    /**
     * 退出登录：撤销 setMid
     */
    public static void clearUser() {
        CollectConfig.mid = "";
    }

    /**
     * 记录事件（无 eventModel）
     */
    public static void logEvent(String eventCode, Map<String, String> params) {
        // Events logged this way pass isPage=false, so they are reported early only when the
        // pending list is full or immediate mode is on.
        logEventWithExtras(eventCode, params, null);
    }

    /**
     * 记录事件（无 eventModel）
     */
    public static void logEventWithExtras(String eventCode, Map<String, String> params, Map<Object, Object> extras) {
        logEventInternal(eventCode, params, extras, false);
    }

    /**
     * 当前埋点数据是否立即上报的模式
     */
    public static boolean isNowCollectMode() {
        // 当前为手动埋点模式
        String abKey = KvHelper.getString("local_ab", "collect_type");
        // The store is read on each call, and CollectCache calls this for every queued event, so a
        // setCollectType change takes effect on the next event.
        if (TextUtils.equals(abKey, "mode_now")) {
            return true;
        }
        return false;
    }

    /**
     * 事件记录
     */
    public static void logEventInternal(String eventCode, Map<String, String> params, Map<Object, Object> extras, boolean isPage) {
        // isPage reaches the cache as reportNow; true forces an immediate report of
        // the pending list.
        CollectCache.getInstance().enqueueCollectData(eventCode, params, extras, isPage);
    }


    /**
     * 获取相关实验 ab 测试相关信息
     */
    public static AbTestListMode.DataBean.ExpsBean getAbExperiment(String name) {
        // name is passed through unchanged.
        return RequestAbTestListService.getInstance().getAbConfig(name);
    }


    /**
     * Delegates to the A/B test service singleton and returns whatever map it currently holds.
     */
    public static AbTestListMode.ReportAbMap getAbReportMap() {
        return RequestAbTestListService.getInstance().getAbListMap();
    }


    /**
     * 启动/暂停SDK数据采集
     */
    public static void setEnabled(boolean enabled) {
        // Only stores the flag; no method in this class reads it before tracking or logging.
        CollectManager.enabled = enabled;
    }
}
