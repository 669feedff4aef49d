/*
 * Sends a login-related analytics event to CollectManager.
 */
package cn.garbevel.kxkapp.utils;

import android.text.TextUtils;

import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.lib.collect.CollectManager;

import java.util.HashMap;

/**
 * <p>描述：统计工具方法</p>
 */
public class LoginStatisticsUtil {

    /**
     * 上报事件
     *
     * @param event       事件名称
     * @param stPage      页面
     * @param refPage     上级页面，可为空
     * @param stClickType 类型
     * @param position    名称
     * @param value       额外参数
     */
    public static void collectLoginEvent(String event, String stPage, String refPage,
                                         String stClickType, String position,
                                         HashMap value) {
        // Any failure is logged and swallowed, so reporting an event can never break the calling
        // flow.
        try {
            // Fixed keys: "page", "type" and "name" are always put, even when their values are
            // null.
            HashMap<String, String> map = new HashMap<>(10);
            map.put("page", stPage);
            // from_page is added only when refPage is non-empty, so a null or empty refPage leaves
            // the key out.
            if (!TextUtils.isEmpty(refPage)) {
                map.put("from_page", refPage);
            }
            map.put("type", stClickType);
            map.put("name", position);

            // value is passed to CollectManager unchanged, alongside the fixed fields.
            CollectManager.logEventWithExtras(event, map, value);
        } catch (Exception e) {
            xLog.e("LoginStatisticsUtil",("onCollect" + e.toString()));
        }
    }


}
