/*
 * Reply to finishing a task: base-class status, a message, and data with ingot and packet coin
 * counts plus the task id.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

public class FinishTaskBean extends NetResultBase {
    private DataBean data;
    private String msg;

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
        private int ingot_coin;
        private int packet_coin;
        /**
         * task_id is a String, unlike the int counts, so compare it with equals rather than ==; it
         * reads null until setTask_id runs.
         */
        private String task_id;

        public int getIngot_coin() {
            return this.ingot_coin;
        }

        public int getPacket_coin() {
            return this.packet_coin;
        }

        public String getTask_id() {
            return this.task_id;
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
    }
}
