/*
 * Reply to finishing a watch task. data holds coin counts, a task id, a pair of progress counters
 * and a nested AccountWalletBean. That nested bean keeps its own ingot_coin and packet_coin,
 * separate from those on DataBean. Callers get each figure through getters on whichever object
 * they read.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

public class FinisWatchVideoBean extends NetResultBase {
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



    /**
     * Uses the same two field names as DataBean, so reading getAccount_wallet().getIngot_coin()
     * instead of getIngot_coin() yields a different number.
     */
    public static class AccountWalletBean {
        /**
         * Both counts are int, so values above 2,147,483,647 cannot be held.
         */
        private int ingot_coin;
        private int packet_coin;

        public int getIngot_coin() {
            return this.ingot_coin;
        }

        public int getPacket_coin() {
            return this.packet_coin;
        }

        public void setIngot_coin(int ingotCoin) {
            this.ingot_coin = ingotCoin;
        }

        public void setPacket_coin(int packetCoin) {
            this.packet_coin = packetCoin;
        }
    }

    public static class DataBean {
        /**
         * Null until setAccount_wallet runs; check getAccount_wallet() before reading its coins.
         */
        private AccountWalletBean account_wallet;
        /**
         * curr_times and total_times are independent ints: for curr_times=2 and total_times=5,
         * nothing here checks that the first stays at or below the second.
         */
        private int curr_times;
        private int ingot_coin;
        private int packet_coin;
        private String task_id;
        private int total_times;

        public AccountWalletBean getAccount_wallet() {
            return this.account_wallet;
        }

        public int getCurr_times() {
            return this.curr_times;
        }

        public int getIngot_coin() {
            return this.ingot_coin;
        }

        public int getPacket_coin() {
            return this.packet_coin;
        }

        public String getTask_id() {
            return this.task_id;
        }

        public int getTotal_times() {
            return this.total_times;
        }

        public void setAccount_wallet(AccountWalletBean accountWalletBean) {
            this.account_wallet = accountWalletBean;
        }

        public void setCurr_times(int currTimes) {
            this.curr_times = currTimes;
        }

        public void setIngot_coin(int ingotCoin) {
            this.ingot_coin = ingotCoin;
        }

        public void setPacket_coin(int packetCoin) {
            this.packet_coin = packetCoin;
        }

        public void setTask_id(String taskId) {
            this.task_id = taskId;
        }

        public void setTotal_times(int totalTimes) {
            this.total_times = totalTimes;
        }
    }
}
