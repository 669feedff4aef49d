/*
 * Wraps one result whose data node carries three int amounts, one of them named for the no-ad
 * case, and a String preview id. Getters return what the setters stored. The ints default to 0 and
 * the id defaults to null, so a missing data node and an unset amount must both be handled by
 * readers.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

public class PreViewGoldBean extends NetResultBase{

    private DataBean data;
    /**
     * Package-private, as in HomeBaseBean, so code in the same package can reach it without the
     * accessors.
     */
    String msg;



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

        private int ingot_coin;
        private int packet_coin;
        private String preview_id;
        /**
         * Separate from packet_coin, and nothing derives one from the other. For example,
         * packet_coin 20 and no_ad_packet_coin 5 are held side by side with no relation enforced,
         * so the writer must fill both.
         */
        private int no_ad_packet_coin;

        public int getIngot_coin() {
            return ingot_coin;
        }

        public int getNo_ad_packet_coin() {
            return no_ad_packet_coin;
        }

        public int getPacket_coin() {
            return packet_coin;
        }

        public String getPreview_id() {
            return preview_id;
        }

        public void setIngot_coin(int ingot_coin) {
            this.ingot_coin = ingot_coin;
        }

        public void setNo_ad_packet_coin(int no_ad_packet_coin) {
            this.no_ad_packet_coin = no_ad_packet_coin;
        }

        public void setPacket_coin(int packet_coin) {
            this.packet_coin = packet_coin;
        }

        public void setPreview_id(String preview_id) {
            this.preview_id = preview_id;
        }
    }
}
