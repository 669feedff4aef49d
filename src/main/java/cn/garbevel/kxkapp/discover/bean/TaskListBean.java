/*
 * Holds a task-list response: its own msg string plus a DataBean that pairs an AccountWalletBean
 * with a list of TaskListDetailBean entries. AccountWalletBean carries ingot_coin and packet_coin
 * totals. Each TaskListDetailBean repeats those two coin fields alongside its id, name,
 * description, type, status and four counters. All types are plain getter and setter holders;
 * nothing is computed, validated or parceled. This top-level class is distinct from the nested
 * SignInBean.TaskListBean of the same simple name.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

import java.util.List;

public class TaskListBean extends NetResultBase {

    private DataBean data;
    /**
     * Package-private, so classes in this package can also reach it directly, not only through
     * getMsg and setMsg.
     */
    String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private AccountWalletBean account_wallet;
        /**
         * The getter returns this list reference itself, not a copy; null if never set.
         */
        private List<TaskListDetailBean> task_list;

        public AccountWalletBean getAccount_wallet() {
            return account_wallet;
        }

        public void setAccount_wallet(AccountWalletBean account_wallet) {
            this.account_wallet = account_wallet;
        }

        public List<TaskListDetailBean> getTask_list() {
            return task_list;
        }

        public void setTask_list(List<TaskListDetailBean> task_list) {
            this.task_list = task_list;
        }

        /**
         * Two int totals, each 0 until set; they are stored separately from the per-task coin
         * fields, and nothing here sums or checks one against the other.
         */
        public static class AccountWalletBean {

            private int ingot_coin;
            private int packet_coin;

            public int getIngot_coin() {
                return ingot_coin;
            }

            public void setIngot_coin(int ingot_coin) {
                this.ingot_coin = ingot_coin;
            }

            public int getPacket_coin() {
                return packet_coin;
            }

            public void setPacket_coin(int packet_coin) {
                this.packet_coin = packet_coin;
            }
        }
    }

    /**
     * finish_times, need_times, curr_task_finish_times and repeat_times are four independent ints.
     * No ordering between them, such as finish_times not exceeding need_times, is enforced here,
     * so callers comparing them must handle any combination.
     */
    public static class TaskListDetailBean {

        private String task_id;
        private int finish_times;
        private String task_name;
        private int need_times;
        private String task_desc;
        private int status;
        private String task_type;
        private int ingot_coin;
        private int packet_coin;
        private int curr_task_finish_times;
        private int repeat_times;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public int getFinish_times() {
            return finish_times;
        }

        public void setFinish_times(int finish_times) {
            this.finish_times = finish_times;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public int getNeed_times() {
            return need_times;
        }

        public void setNeed_times(int need_times) {
            this.need_times = need_times;
        }

        public String getTask_desc() {
            return task_desc;
        }

        public void setTask_desc(String task_desc) {
            this.task_desc = task_desc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTask_type() {
            return task_type;
        }

        public void setTask_type(String task_type) {
            this.task_type = task_type;
        }

        public int getIngot_coin() {
            return ingot_coin;
        }

        public void setIngot_coin(int ingot_coin) {
            this.ingot_coin = ingot_coin;
        }

        public int getPacket_coin() {
            return packet_coin;
        }

        public void setPacket_coin(int packet_coin) {
            this.packet_coin = packet_coin;
        }

        public int getCurr_task_finish_times() {
            return curr_task_finish_times;
        }

        public void setCurr_task_finish_times(int curr_task_finish_times) {
            this.curr_task_finish_times = curr_task_finish_times;
        }

        public int getRepeat_times() {
            return repeat_times;
        }

        public void setRepeat_times(int repeat_times) {
            this.repeat_times = repeat_times;
        }
    }
}
