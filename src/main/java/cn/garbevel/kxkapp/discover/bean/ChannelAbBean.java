/*
 * Models a reply whose data splits into ad settings, system switches and user info. All of these
 * are public fields with no accessors, so callers reach nested values directly. Every object
 * reference defaults to null, so a read such as data.sys_config.ads.ad_interval passes through
 * three references that each need a null check.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

public class ChannelAbBean extends NetResultBase {
    public DataBean data;


    public static class AdConfig {
        public AdIds chuan_shan_jia;
    }

    /**
     * Groups placement identifiers as strings, one field per ad kind, all reached through
     * AdConfig.chuan_shan_jia.
     */
    public static class AdIds {
        public String advideo_id;
        public String banner_id;
        public String feed_ad_id;
        public String insert_screen_id;
        public String open_ad_id;
    }

    public static class Ads {
        /**
         * ad_interval is the only numeric field in Ads; the other four are switches that default
         * to false.
         */
        public int ad_interval;
        public boolean box_interval;
        public boolean force_show_ad_video;
        public boolean pop_window_feed_ad;
        public boolean pop_window_half;
    }

    public static class DataBean {
        public AdConfig ad_config;
        public SysConfig sys_config;
        public UserInfo user_info;
    }

    public static class ExperimentOne {
        public boolean ad_video_before_withdraw;
        public boolean auto_finish_watch_task;
        public boolean delay_only_packet;
        public boolean immediately_withdraw_text;
        public boolean show_popup_leave_withdraw;
        public boolean withdraw_auto_focus;
    }

    public static class Risk {
        public boolean force_quit;
        public boolean popup_code;
    }

    public static class StoreReviewStatus {
        public String channel;
        public boolean review;
        public String version;
    }

    /**
     * Mixes nested groups with one flat switch, show_make_money, that sits directly on SysConfig.
     */
    public static class SysConfig {
        public Ads ads;
        public ExperimentOne experiment_one;
        public Risk risk;
        public boolean show_make_money;
        public StoreReviewStatus store_review_status;
        public UiVersion ui_version;
    }

    public static class UiVersion {
        public String version;
    }

    public static class UserInfo {
        public String channel;
        public boolean is_first_install;
        /**
         * mid is a long, so identifiers past the int range of 2,147,483,647 are held whole.
         */
        public long mid;
    }
}
