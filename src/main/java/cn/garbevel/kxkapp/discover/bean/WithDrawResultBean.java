/*
 * Holds the reply to a withdrawal request: a NetResultBase subclass with a msg and a DataBean
 * carrying a coin count and a review flag. Here msg is private, unlike in WithDrawHomeBean and
 * WithRewardBean.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

public class WithDrawResultBean extends NetResultBase {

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

        private int coin;
        /**
         * Defaults to false when never set, which reads the same as an explicit answer that no
         * review is needed.
         */
        private boolean review;//是否需要审核

        public int getCoin() {
            return coin;
        }

        public boolean isReview() {
            return review;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setReview(boolean review) {
            this.review = review;
        }
    }
}
