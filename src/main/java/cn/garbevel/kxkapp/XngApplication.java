/*
 * Starts logging, networking, data collection and the config and A/B requests when the process
 * starts, and holds app-wide static state. NetLibary is started twice: first without the oaid so
 * early requests can go out, then again once MiitHelper returns the oaid. Screens share task
 * progress and refresh flags through the public static fields. These live as long as the process
 * and return to their defaults after a restart. getProxy builds one video cache proxy, on first
 * use, for the whole app.
 */
package cn.garbevel.kxkapp;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import cn.garbevel.kxkapp.config.manager.ConfigManager;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.signin.ReviewAbManager;
import cn.garbevel.kxkapp.utils.MiitHelper;
import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.lib.collect.service.RequestAbTestListService;
import cn.talmevo.common.base.ActivityLifecycleTracker;
import cn.talmevo.common.base.AppLifecycleListener;
import cn.talmevo.common.base.BaseApplication;
import cn.talmevo.library.net.NetLibary;
import cn.talmevo.third.xlog.xLog;
import framework.app.config.AppConfig;

/**
 * Starts the libraries and the first requests, and holds the flags the screens share.
 */
public class XngApplication extends BaseApplication {
    /**
     * Null until onCreate runs; set first there so getApp works for everything started after it.
     */
    private static XngApplication app;
    private static HttpProxyCacheServer proxy;

    /** Discover's video task: finished and needed watches, the last one reached, the last reward text. */
    public static int currTimes;
    public static int totalTimes;
    public static boolean isLastTask;
    public static String rewardCoinText = "";
    /** The chest's chances left: its task's repeat_num less finish_times, from the home reply. */
    public static int boxTimes;
    public static boolean contentAdShown;
    public static boolean rewardAdCompleted;
    public static boolean taskUpdated;
    public static boolean walletUpdated;
    public static boolean rewardVideoPlayed;
    public static boolean rewardVideoRewarded;
    /** Set when a screen changed what another one shows, so that one reloads when shown again. */
    public static boolean taskListDirty;
    public static boolean needRefreshSignIn;
    public static boolean needRefreshUserMoney;
    public static boolean needRefreshWithDraw;
    public static int withDrawTabIndex;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any library starts, so code they run can already call getApp.
        app = this;
        xLog.initXlog(this, false);
        // Requests after a restart are signed with the token and x-token-id saved at login.
        NetLibary.init(this, AppConfig.getChannel(), "");
        NetLibary.setUserToken(UserSession.getToken());
        NetLibary.setX_token_id(UserSession.getXTokenId());
        CollectManager.init(this, false);
        RequestAbTestListService.getInstance().getAbTestList(this);
        ReviewAbManager.getInstance().requestReviewAb(this);
        ConfigManager.fetchConfig(null);
        // When the helper answers, NetLibary is started again with the oaid; requests sent before
        // that go without it.
        new MiitHelper(oaid -> NetLibary.init(this, AppConfig.getChannel(), oaid)).getDeviceIds(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(new AppLifecycleListener() {
            @Override
            public void onFirstActivityCreated() {
            }

            @Override
            public void onEnterForeground() {
            }

            @Override
            public void onEnterBackground() {
                // Collected data is offered for reporting each time the app goes to the
                // background.
                CollectManager.reportCollectDataIfNeeded();
            }

            @Override
            public void onTaskRootDestroyed() {
            }
        }));
    }

    public static Application getApp() {
        return app;
    }

    /**
     * Built on the first call from that caller's application context, so the proxy does not hold
     * on to an activity; later calls return the same instance.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
