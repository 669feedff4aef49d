/*
 * Holds a reward response. The top-level object carries one DataBean, which groups a WalletBean of
 * balances with a list of DetailBean records. All types here are plain getter and setter holders,
 * with no parceling, validation or computed values. WalletBean and DetailBean are nested directly
 * in RewardBean rather than inside DataBean, so outside code names them RewardBean.WalletBean and
 * RewardBean.DetailBean.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

import java.util.List;

public class RewardBean extends NetResultBase {

    /**
     * Null until setData stores a value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private WalletBean wallet;
        /**
         * The getter hands out this list reference itself, so caller changes show through; null if
         * never set.
         */
        private List<DetailBean> detail;

        public WalletBean getWallet() {
            return wallet;
        }

        /**
         * Stores the value that getWallet returns. The method is named setSignWindow, not
         * setWallet, so code that pairs getters and setters by property name will not match these
         * two.
         */
        public void setSignWindow(WalletBean wallet) {
            this.wallet = wallet;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

    }

    /**
     * cny_balance is a float while the three coin counters are ints; the class keeps no relation
     * between the balances.
     */
    public static class WalletBean {

        private float cny_balance;
        private int coin_balance;
        private int coin_today_balance;
        private int coin_total_balance;

        public float getCny_balance() {
            return cny_balance;
        }

        public void setCny_balance(float cny_balance) {
            this.cny_balance = cny_balance;
        }

        public int getCoin_balance() {
            return coin_balance;
        }

        public void setCoin_balance(int coin_balance) {
            this.coin_balance = coin_balance;
        }

        public int getCoin_today_balance() {
            return coin_today_balance;
        }

        public void setCoin_today_balance(int coin_today_balance) {
            this.coin_today_balance = coin_today_balance;
        }

        public int getCoin_total_balance() {
            return coin_total_balance;
        }

        public void setCoin_total_balance(int coin_total_balance) {
            this.coin_total_balance = coin_total_balance;
        }
    }

    public static class DetailBean {

        /**
         * amount is kept as a string, not a number, so any arithmetic on it needs parsing by the
         * caller; ctime, by contrast, is a long.
         */
        private String amount;
        private String content;
        private long ctime;
        private String opt;
        private String task_type;
        private String title;
        private String type;
        private String unit;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public String getOpt() {
            return opt;
        }

        public void setOpt(String opt) {
            this.opt = opt;
        }

        public String getTask_type() {
            return task_type;
        }

        public void setTask_type(String task_type) {
            this.task_type = task_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
