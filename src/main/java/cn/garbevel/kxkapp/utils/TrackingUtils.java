/*
 * Sends "click" and "show" analytics events to CollectManager with the same three fields, type,
 * name and page.
 */
package cn.garbevel.kxkapp.utils;

import cn.lanvabex.lib.collect.CollectManager;

import java.util.HashMap;

public class TrackingUtils {

     public static void trackClick(String type, String name, String page) {
          // Each call builds a new map; the two methods differ only in the event name passed to
          // logEvent.
          HashMap<String, String> map = new HashMap<>();
          map.put("type", type);
          map.put("name", name);
          map.put("page", page);
          CollectManager.logEvent("click", map);
     }

     public static void trackShow(String type, String name, String page) {
          HashMap<String, String> map = new HashMap<>();
          map.put("type", type);
          map.put("name", name);
          map.put("page", page);
          CollectManager.logEvent("show", map);
     }
}
