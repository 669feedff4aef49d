/*
 * Every public method ends in CollectCache.getInstance().enqueueCollectData. The only differences
 * are the event name, how params are built, and whether the event goes out now.
 * trackActivityPageEvent and trackActivityOpen also send at once, while trackActivityAction
 * matches trackActivityEvent.
 */
package cn.lanvabex.lib.collect;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.lanvabex.lib.collect.cache.CollectCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns CollectManager's track calls into recorded events. Page calls record eventModel (the
 * action: enter_page, leave_page, launch, hide) as the event, with "page" set to eventCode, or to
 * the host's class name when eventCode is empty; needRecordParams adds the host's intent extras or
 * fragment arguments to the params. Page, launch and hide events are reported at once, the rest
 * wait for the batch.
 */
public class EventReporter {

    /**
     * The application is not kept; all state lives in the CollectCache singleton.
     */
    public EventReporter(Application application) {
    }

    /**
     * Here eventCode itself is the event name. pp goes on unchanged with no "page" entry, and the
     * event waits for the batch.
     */
    public void trackEvent(String eventCode, Map<String, String> pp) {
        CollectCache.getInstance().enqueueCollectData(eventCode, pp, null, false);
    }

    /**
     * Same as trackEvent, but passes true to send at once.
     */
    public void trackEventDirect(String eventCode, Map<String, String> pp) {
        CollectCache.getInstance().enqueueCollectData(eventCode, pp, null, true);
    }

    public void trackFragmentPage(String eventCode, String eventModel, Map<String, String> pp, Map<Object, Object> extras, boolean needRecordParams, Fragment fragment) {
        // getArguments() may be null, and then no extra params are added.
        record(eventCode, eventModel, pp, extras, needRecordParams ? fragment.getArguments() : null, fragment, true);
    }

    public void trackFragmentEvent(String eventCode, String eventModel, Map<String, String> pp, Map<Object, Object> extras, boolean needRecordParams, Fragment fragment) {
        record(eventCode, eventModel, pp, extras, needRecordParams ? fragment.getArguments() : null, fragment, false);
    }

    public void trackActivityPage(String eventCode, String eventModel, Map<String, String> pp, Map<Object, Object> extras, boolean needRecordParams, Activity activity) {
        // getExtras() is null when the intent carries no extras.
        record(eventCode, eventModel, pp, extras, needRecordParams ? activity.getIntent().getExtras() : null, activity, true);
    }

    public void trackActivityPageEvent(String eventCode, String eventModel, Map<String, String> pp, Map<Object, Object> extras, boolean needRecordParams, Activity activity) {
        record(eventCode, eventModel, pp, extras, needRecordParams ? activity.getIntent().getExtras() : null, activity, true);
    }

    public void trackActivityEvent(String eventCode, String eventModel, Map<String, String> pp, Map<Object, Object> extras, boolean needRecordParams, Activity activity) {
        record(eventCode, eventModel, pp, extras, needRecordParams ? activity.getIntent().getExtras() : null, activity, false);
    }

    public void trackActivityAction(String eventCode, String eventModel, Map<String, String> pp, Map<Object, Object> extras, boolean needRecordParams, Activity activity) {
        record(eventCode, eventModel, pp, extras, needRecordParams ? activity.getIntent().getExtras() : null, activity, false);
    }

    public void trackActivityOpen(String eventCode, String eventModel, Map<String, String> pp, Map<Object, Object> extras, boolean needRecordParams, Activity activity) {
        record(eventCode, eventModel, pp, extras, needRecordParams ? activity.getIntent().getExtras() : null, activity, true);
    }

    private void record(String eventCode, String eventModel, Map<String, String> pp, Map<Object, Object> extras, Bundle args, Object host, boolean now) {
        // Copied so that the caller's map is never changed.
        Map<String, String> params = pp != null ? new HashMap<>(pp) : new HashMap<>();
        // This replaces any "page" key that was already in pp. An empty eventCode on a
        // MainActivity host yields "MainActivity".
        params.put("page", TextUtils.isEmpty(eventCode) ? host.getClass().getSimpleName() : eventCode);
        if (args != null) {
            // The arguments are added after "page", so an argument named "page" overrides it.
            // Every value becomes a String, and a null value becomes "null".
            for (String key : args.keySet()) {
                params.put(key, String.valueOf(args.get(key)));
            }
        }
        // eventModel becomes the stored event code, and extras are passed through unchanged.
        CollectCache.getInstance().enqueueCollectData(eventModel, params, extras, now);
    }
}
