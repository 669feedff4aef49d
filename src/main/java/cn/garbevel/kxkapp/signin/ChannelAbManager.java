/*
 * Fetches a channel configuration through TaskApi and copies its switches and ad slot ids into the
 * KvHelper key-value store, where other code reads them by key. One lazily created shared instance
 * holds a public loaded flag, set true when a response is applied and false when the request
 * reports an error. requestChannelAb gives up without a request when there is no network, while
 * requestChannelAbWithCallback always requests and reports the outcome to a ChannelAbCallback.
 * Both success paths go through applyChannelAb, which writes each group of values only when that
 * group is present in the response.
 */
package cn.garbevel.kxkapp.signin;

import android.content.Context;

import cn.garbevel.kxkapp.discover.bean.ChannelAbBean;
import cn.garbevel.kxkapp.api.TaskApi;
import cn.talmevo.common.base.ResultCallback;
import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.lib.collect.utils.NetworkUtils;

import lib.base.data.kv.KvHelper;

public class ChannelAbManager {
    /**
     * volatile is what lets the double-checked locking in getInstance work, because a thread that
     * reads a non-null reference also sees the constructed object.
     */
    private static volatile ChannelAbManager instance;
    /**
     * Written from the request callbacks and readable by any caller, so it tells whether the last
     * response was applied.
     */
    public boolean loaded = false;

    private ChannelAbManager() {
    }

    /**
     * The outer check skips locking once the instance exists, and the inner check under the lock
     * stops two threads that both saw null from each creating one.
     */
    public static ChannelAbManager getInstance() {
        if (instance == null) {
            synchronized (ChannelAbManager.class) {
                if (instance == null) {
                    instance = new ChannelAbManager();
                }
            }
        }
        return instance;
    }

    public void requestChannelAb(final Context context) {
        // Without a connection the method only logs and returns, so loaded keeps whatever value it
        // had and no callback runs.
        if (!NetworkUtils.isConnected(context)) {
            xLog.e("RequestChannelAbService", "network not connect");
            return;
        }

        TaskApi.fetchChannelAb(new ResultCallback<ChannelAbBean>() {
            @Override
            public void onSuccess(ChannelAbBean channelAbBean) {
                applyChannelAb(channelAbBean);
            }

            @Override
            public void onError(String msg) {
                loaded = false;
            }
        });
    }

    /**
     * Unlike requestChannelAb there is no network check, so the failure path is the only signal
     * when the device is offline.
     */
    public void requestChannelAbWithCallback(final ChannelAbCallback callback) {
        TaskApi.fetchChannelAb(new ResultCallback<ChannelAbBean>() {
            @Override
            public void onSuccess(ChannelAbBean channelAbBean) {
                // The values are stored before the callback runs, so the callback can already read
                // them from KvHelper.
                applyChannelAb(channelAbBean);
                callback.onSuccess(channelAbBean);
            }

            @Override
            public void onError(String msg) {
                callback.onFailure();
                loaded = false;
            }
        });
    }

    /**
     * loaded is set to true before any field is read, so it stays true even when a later read
     * throws and the catch below swallows it.
     */
    private void applyChannelAb(ChannelAbBean channelAbBean) {
        try {
            loaded = true;

            if (channelAbBean.data.sys_config != null) {
                KvHelper.put("base_is_show_money", channelAbBean.data.sys_config.show_make_money);

                if (channelAbBean.data.sys_config.store_review_status != null) {
                    // Stores the inverse of the review flag: a response with review true writes
                    // false under base_is_open_ad.
                    KvHelper.put("base_is_open_ad", !channelAbBean.data.sys_config.store_review_status.review);
                }
                if (channelAbBean.data.sys_config.ads != null) {
                    KvHelper.put("base_is_feed_ad", channelAbBean.data.sys_config.ads.pop_window_feed_ad);
                    KvHelper.put("base_show_insert_ad", channelAbBean.data.sys_config.ads.pop_window_half);
                    KvHelper.put("base_reward_show_interval", channelAbBean.data.sys_config.ads.ad_interval);
                    KvHelper.put("base_force_video_ad", channelAbBean.data.sys_config.ads.force_show_ad_video);
                }
            }

            // Both ad_config and its nested block must be present, otherwise none of the five slot
            // ids are written and the old stored ids remain.
            if (channelAbBean.data.ad_config != null && channelAbBean.data.ad_config.chuan_shan_jia != null) {
                KvHelper.put("gromor_open_id", channelAbBean.data.ad_config.chuan_shan_jia.open_ad_id);
                KvHelper.put("gromor_reward_id", channelAbBean.data.ad_config.chuan_shan_jia.advideo_id);
                KvHelper.put("gromor_insert_id", channelAbBean.data.ad_config.chuan_shan_jia.insert_screen_id);
                KvHelper.put("gromor_feed_id", channelAbBean.data.ad_config.chuan_shan_jia.feed_ad_id);
                KvHelper.put("gromor_banner_id", channelAbBean.data.ad_config.chuan_shan_jia.banner_id);
            }
            if (channelAbBean.data.user_info != null) {
                KvHelper.put("mk_is_new_user", channelAbBean.data.user_info.is_first_install);
                KvHelper.put("userinfo_mid_l", channelAbBean.data.user_info.mid);
            }

        } catch (Exception e) {
            // Any exception, such as a null data block, ends the writes at that point; values put
            // before the failure stay stored.
            e.printStackTrace();
            xLog.d("zhangsan", " .getChannelAbData " + " " + e.toString());
        }
    }

    public interface ChannelAbCallback {
        void onSuccess(ChannelAbBean channelAbBean);

        void onFailure();
    }
}
