/*
 * Reply holding one review flag inside data, next to the base-class status and a message.
 * getData() returns null until setData runs, and review reads false until setReview runs.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

public class AuditStatusBean extends NetResultBase {
    private DataBean data;
    String msg;

    public DataBean getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public static class DataBean {
        private boolean review;

        public boolean isReview() {
            return this.review;
        }

        public void setReview(boolean review) {
            this.review = review;
        }
    }
}
