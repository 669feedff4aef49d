/*
 * Holds a list of records as a NetResultBase response, each DataBean being one entry with an
 * amount, two time fields, several identifiers, a nick, a remark and a status. The list stays null
 * until setData is called, so callers iterating getData need a null check. Records carry no
 * ordering of their own, so any sort by create_time or date is left to the caller.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

import java.util.List;

public class WithRewardBean extends NetResultBase {

    private List<DataBean> data;
    /**
     * Package-private, unlike data, so classes in this package can read it without getMsg.
     */
    String msg;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private int amount;
        /**
         * create_time is a long and date an int, kept as two separate fields; nothing here keeps
         * them consistent with each other.
         */
        private long create_time;
        private int date;
        /**
         * mid is a long as in UserDataBean, while uid and order_id are Strings, so these
         * identifiers cannot be compared without conversion.
         */
        private long mid;
        private String nick;
        private String order_id;
        private String remark;
        /**
         * A raw int whose values this class does not interpret; it stays 0 when never set.
         */
        private int status;
        private String uid;

        public int getAmount() {
            return amount;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getDate() {
            return date;
        }

        public long getMid() {
            return mid;
        }

        public String getNick() {
            return nick;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public void setMid(long mid) {
            this.mid = mid;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
