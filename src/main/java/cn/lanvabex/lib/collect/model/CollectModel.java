/*
 * changeToModel parses the JSON text of a stored row back into maps for upload.
 */
package cn.lanvabex.lib.collect.model;

import com.google.gson.Gson;

import cn.lanvabex.lib.collect.db.CollectInfo;

import java.util.Map;

/**
 * One event as uploaded in the "e" list.
 */
public class CollectModel extends BaseModel {
    private String event_code;
    private Map<String, Object> pp;
    private Map<String, Object> extras;
    private long time;

    public static CollectModel changeToModel(CollectInfo info) {
        CollectModel model = new CollectModel();
        model.event_code = info.eventCode;
        // A null JSON string gives a null map. Values parsed into a plain Map.class lose their
        // Java types, and JSON numbers come back as Double.
        model.pp = new Gson().fromJson(info.params, Map.class);
        model.extras = new Gson().fromJson(info.extras, Map.class);
        model.time = info.time;
        return model;
    }
}
