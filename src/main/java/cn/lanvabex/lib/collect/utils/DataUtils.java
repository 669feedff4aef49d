/*
 * Builds each stored record from a live event, serializing params and extras to JSON text.
 */
package cn.lanvabex.lib.collect.utils;

import com.google.gson.Gson;

import cn.lanvabex.lib.collect.db.CollectInfo;
import cn.lanvabex.lib.collect.service.RequestAbTestListService;

import java.util.Map;

public class DataUtils {
    /**
     * Builds the record of one event; the AB report map is merged into its params.
     */
    public static CollectInfo changeCollectData(String eventCode, Map<String, String> pp, Map<Object, Object> extras) {
        CollectInfo info = new CollectInfo();
        info.eventCode = eventCode;
        info.params = new Gson().toJson(RequestAbTestListService.getInstance().getReportAbMap(pp));
        // Null extras stay null rather than becoming the JSON text "null".
        info.extras = extras != null ? new Gson().toJson(extras) : null;
        // This uses the same clock as the upload's time bound, so the record falls inside a later
        // upload's range.
        info.time = CommonUtils.getCurrentTime();
        return info;
    }
}
