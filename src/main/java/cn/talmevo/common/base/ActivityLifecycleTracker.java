/*
 * Watches every activity's lifecycle at application level to detect app-wide transitions and
 * report page events. A counter of started activities marks the move to foreground when it rises
 * to one and to background when it falls to zero; the listener hears of these, of the first
 * created activity and of a task-root activity being destroyed. The events launch, enter_page,
 * leave_page and hide go through CollectManager only for activities whose class name does not
 * contain cn.garbevel.kxkapp, while BaseActivity and BaseFragmentActivity report the same event
 * names from their own lifecycle methods.
 */
package cn.talmevo.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cn.talmevo.common.R;
import cn.talmevo.common.utils.BadgeUtil;
import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.lib.collect.CollectManager;

import java.util.HashMap;
import java.util.Map;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private boolean firstResume = true;
    private String lastActivityName = "";
    /**
     * Set on the first onActivityCreated so onFirstActivityCreated fires once per tracker
     * instance.
     */
    private volatile boolean initialized = false;
    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; zero means no
     * activity sits between start and stop.
     */
    private int startedCount;

    private AppLifecycleListener listener;

    public ActivityLifecycleTracker(AppLifecycleListener listener) {
        this.listener = listener;
    }

    /**
     * Subclasses override this to add parameters to enter_page and leave_page events; the default
     * sends an empty map.
     */
    protected Map<String, String> getPageParams() {
        return new HashMap<>();
    }

    protected void trackPageHide(Activity activity) {
        CollectManager.trackActivityOpen("sdk_page", "hide", null, null, true, activity);
    }

    protected void trackPageLaunch(Activity activity) {
        CollectManager.trackActivityPageEvent("sdk_page", "launch", null, null, true, activity);
    }

    protected void trackLeavePage(Activity activity) {
        CollectManager.trackActivityPage("sdk_page", "leave_page", getPageParams(), null, false, activity);
    }

    protected void trackEnterPage(Activity activity) {
        CollectManager.trackActivityEvent("sdk_page", "enter_page", getPageParams(), null, false, activity);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        xLog.v("xng_activity_life", "app lifecycle onActivityCreated--->" + activity.getLocalClassName());
        if (!initialized) {
            initialized = true;
            if (listener != null) {
                listener.onFirstActivityCreated();
                // The badge reset only happens when a listener is set.
                BadgeUtil.resetBadgeCount(activity, R.drawable.me_public_success_icon);
            }
        }

        // Matches by substring, so any class whose full name contains MainActivity takes this
        // path.
        if(activity.getClass().getName().contains("MainActivity")) {
            onMainActivityCreated(activity);
        }
    }

    private void onMainActivityCreated(Activity activity) {
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onActivityStarted(Activity activity) {
        xLog.v("xng_activity_life", "app lifecycle onActivityStarted--->" + activity.getPackageCodePath());
        startedCount++;
        if (startedCount == 1) {
            xLog.v("xng_activity_life", "app lifecycle 进入前台");
            if (listener != null) {
                listener.onEnterForeground();
                BadgeUtil.resetBadgeCount(activity, R.drawable.me_public_success_icon);
            }
        }

        if (!activity.getClass().getName().contains("cn.garbevel.kxkapp")) {
            trackPageLaunch(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        xLog.v("xng_activity_life", "app lifecycle onActivityResumed--->" + activity.getLocalClassName());
        // 仅在首次resume或有页面stop过之后才上报进入页面
        if (firstResume || !TextUtils.isEmpty(lastActivityName)) {
            firstResume = false;
            lastActivityName = "";
            if (!activity.getClass().getName().contains("cn.garbevel.kxkapp")) {
                trackEnterPage(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        xLog.v("xng_activity_life", "app lifecycle onActivityPaused--->" + activity.getLocalClassName());
        if (!activity.getClass().getName().contains("cn.garbevel.kxkapp")) {
            trackLeavePage(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        xLog.v("xng_activity_life", "app lifecycle onActivityStopped--->" + activity.getLocalClassName());
        // Recorded on every stop so the next resume of any activity counts as a page entry.
        lastActivityName = activity.getLocalClassName();
        startedCount--;
        if (startedCount == 0) {
            xLog.v("xng_activity_life", "app lifecycle 进入后台");
            if (listener != null) {
                listener.onEnterBackground();
            }
        }

        if (!activity.getClass().getName().contains("cn.garbevel.kxkapp")) {
            trackPageHide(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        xLog.v("xng_activity_life", "app lifecycle onActivitySaveInstanceState--->" + activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        xLog.v("xng_activity_life", "app lifecycle onActivityDestroyed--->" + activity.getLocalClassName());
            // Only the destroy of an activity that is the root of its task reaches the listener.
            if (activity.isTaskRoot() && listener != null) {
                listener.onTaskRootDestroyed();
            }
    }
}
