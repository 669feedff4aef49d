/*
 * Bundles both withdrawal item lists and the wallet, reusing WithDrawHomeBean's nested types so
 * the lists from WithDrawHomeBean.DataBean can be set here directly. It has the same three data
 * fields as that DataBean but none of its login, ad-video or level counters, no msg, and it does
 * not extend NetResultBase.
 */
package cn.garbevel.kxkapp.discover.bean;

import java.util.List;

public class WithDrawRedBean{

    /**
     * Each list stays null until its setter is called.
     */
    private List<WithDrawHomeBean.PacketWithdrawItemsBean> packet_withdraw_items;
    private List<WithDrawHomeBean.PacketWithdrawItemsBean> ingot_withdraw_items;
    private WithDrawHomeBean.AccountWalletBean account_wallet;

    public WithDrawHomeBean.AccountWalletBean getAccount_wallet() {
        return account_wallet;
    }

    public List<WithDrawHomeBean.PacketWithdrawItemsBean> getIngot_withdraw_items() {
        return ingot_withdraw_items;
    }

    public List<WithDrawHomeBean.PacketWithdrawItemsBean> getPacket_withdraw_items() {
        return packet_withdraw_items;
    }

    public void setAccount_wallet(WithDrawHomeBean.AccountWalletBean account_wallet) {
        this.account_wallet = account_wallet;
    }

    public void setIngot_withdraw_items(List<WithDrawHomeBean.PacketWithdrawItemsBean> ingot_withdraw_items) {
        this.ingot_withdraw_items = ingot_withdraw_items;
    }

    public void setPacket_withdraw_items(List<WithDrawHomeBean.PacketWithdrawItemsBean> packet_withdraw_items) {
        this.packet_withdraw_items = packet_withdraw_items;
    }

}
