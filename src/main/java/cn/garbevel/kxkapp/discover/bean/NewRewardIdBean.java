/*
 * Wraps one result whose data node holds a single String id. getData is null until set, and the id
 * is null until set, so readers must check both before use.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

/**
 * 更换新激励id
 */
public class NewRewardIdBean extends NetResultBase {

    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * Stored exactly as given, with no format or emptiness check.
         */
        private String gromore_ad_id;

        public String getGromore_ad_id() {
            return gromore_ad_id;
        }

        public void setGromore_ad_id(String gromore_ad_id) {
            this.gromore_ad_id = gromore_ad_id;
        }
    }
}
