/*
 * Wraps one result whose data node carries a single boolean, show_ad. getData returns null until a
 * data node is set.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

public class IsShowAdBean extends NetResultBase{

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

        private boolean show_ad;

        /**
         * Reads false both when the value was set to false and when it was never set.
         */
        public boolean isShow_ad() {
            return show_ad;
        }

        public void setShow_ad(boolean show_ad) {
            this.show_ad = show_ad;
        }
    }
}
