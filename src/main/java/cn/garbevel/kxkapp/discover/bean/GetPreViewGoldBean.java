/*
 * Reply holding two coin counts, ingot and packet, inside data, next to the base-class status and
 * a message.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

public class GetPreViewGoldBean extends NetResultBase {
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
        /**
         * Both counts are int and read 0 until set, so a missing value and a real zero look the
         * same.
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
}
