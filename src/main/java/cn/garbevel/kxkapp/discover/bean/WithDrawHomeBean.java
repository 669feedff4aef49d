/*
 * Carries the withdrawal home response: a NetResultBase subclass with a msg string and a DataBean
 * holding login and ad-video counters, a level, two lists of withdrawal items and the wallet
 * balances. PacketWithdrawItemsBean and AccountWalletBean are declared here and reused by
 * WithDrawGoldBean and WithDrawRedBean, so changing them changes all three. Both item lists share
 * one element type. Nothing is computed; every accessor reads or writes a single field.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

import java.util.List;

public class WithDrawHomeBean extends NetResultBase {
    private DataBean data;
    /**
     * Package-private, unlike data, so classes in this package can read or overwrite it without
     * getMsg or setMsg.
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

    /**
     * Payload of the home response; all its counters are plain ints with no limits checked.
     */
    public static class DataBean {
        private int login_times;
        private int ad_video_num;
        private int level;
        /**
         * Nothing relates ad_video_num to next_level_advideo_num, so a progress figure such as 3
         * of 5 must be worked out by the caller from the two values.
         */
        private int next_level_advideo_num;
        /**
         * Either list stays null until set, and a null list is distinct from an empty one, so
         * callers must handle both cases.
         */
        private List<PacketWithdrawItemsBean> packet_withdraw_items;
        private List<PacketWithdrawItemsBean> ingot_withdraw_items;
        private AccountWalletBean account_wallet;

        public AccountWalletBean getAccount_wallet() {
            return account_wallet;
        }

        public int getAd_video_num() {
            return ad_video_num;
        }

        public List<PacketWithdrawItemsBean> getIngot_withdraw_items() {
            return ingot_withdraw_items;
        }

        public int getLevel() {
            return level;
        }

        public int getLogin_times() {
            return login_times;
        }

        public int getNext_level_advideo_num() {
            return next_level_advideo_num;
        }

        public List<PacketWithdrawItemsBean> getPacket_withdraw_items() {
            return packet_withdraw_items;
        }

        public void setAccount_wallet(AccountWalletBean account_wallet) {
            this.account_wallet = account_wallet;
        }

        public void setAd_video_num(int ad_video_num) {
            this.ad_video_num = ad_video_num;
        }

        public void setIngot_withdraw_items(List<PacketWithdrawItemsBean> ingot_withdraw_items) {
            this.ingot_withdraw_items = ingot_withdraw_items;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLogin_times(int login_times) {
            this.login_times = login_times;
        }

        public void setNext_level_advideo_num(int next_level_advideo_num) {
            this.next_level_advideo_num = next_level_advideo_num;
        }

        public void setPacket_withdraw_items(List<PacketWithdrawItemsBean> packet_withdraw_items) {
            this.packet_withdraw_items = packet_withdraw_items;
        }

    }

    /**
     * One withdrawal option, used for the entries of both lists. depend_withdraw_id,
     * depend_withdraw_finish_times, left_withdraw_times and withdraw_times are stored
     * independently, so none is derived from another in this class.
     */
    public static class PacketWithdrawItemsBean {

        /**
         * amount is an int while currency_type is a String next to it, so this class does not fix
         * the unit that amount is counted in.
         */
        private int amount;
        private String currency_type;
        private int depend_withdraw_finish_times;
        private int depend_withdraw_id;
        private int finish_withdraw_item_id;
        private int left_withdraw_times;
        private int level;
        private int sign_times;
        private int withdraw_item_id;
        private int withdraw_times;
        /**
         * The only field with an explicit initializer, though 0 is also the int default, so an
         * item built without setNeed_advideo returns 0 either way.
         */
        private int need_advideo=0;


        public int getAmount() {
            return amount;
        }

        public String getCurrency_type() {
            return currency_type;
        }

        public int getDepend_withdraw_finish_times() {
            return depend_withdraw_finish_times;
        }

        public int getDepend_withdraw_id() {
            return depend_withdraw_id;
        }

        public int getFinish_withdraw_item_id() {
            return finish_withdraw_item_id;
        }

        public int getLeft_withdraw_times() {
            return left_withdraw_times;
        }

        public int getLevel() {
            return level;
        }

        public int getNeed_advideo() {
            return need_advideo;
        }

        public int getSign_times() {
            return sign_times;
        }

        public int getWithdraw_item_id() {
            return withdraw_item_id;
        }

        public int getWithdraw_times() {
            return withdraw_times;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCurrency_type(String currency_type) {
            this.currency_type = currency_type;
        }

        public void setDepend_withdraw_finish_times(int depend_withdraw_finish_times) {
            this.depend_withdraw_finish_times = depend_withdraw_finish_times;
        }

        public void setDepend_withdraw_id(int depend_withdraw_id) {
            this.depend_withdraw_id = depend_withdraw_id;
        }

        public void setFinish_withdraw_item_id(int finish_withdraw_item_id) {
            this.finish_withdraw_item_id = finish_withdraw_item_id;
        }

        public void setLeft_withdraw_times(int left_withdraw_times) {
            this.left_withdraw_times = left_withdraw_times;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNeed_advideo(int need_advideo) {
            this.need_advideo = need_advideo;
        }

        public void setSign_times(int sign_times) {
            this.sign_times = sign_times;
        }

        public void setWithdraw_item_id(int withdraw_item_id) {
            this.withdraw_item_id = withdraw_item_id;
        }

        public void setWithdraw_times(int withdraw_times) {
            this.withdraw_times = withdraw_times;
        }
    }

    /**
     * Wallet balances as two independent int counters, one per coin kind; no total is stored or
     * computed.
     */
    public static class AccountWalletBean {

        private int ingot_coin;
        private int packet_coin;

        public int getIngot_coin() {
            return ingot_coin;
        }

        public int getPacket_coin() {
            return packet_coin;
        }

        public void setIngot_coin(int ingot_coin) {
            this.ingot_coin = ingot_coin;
        }

        public void setPacket_coin(int packet_coin) {
            this.packet_coin = packet_coin;
        }
    }
}
