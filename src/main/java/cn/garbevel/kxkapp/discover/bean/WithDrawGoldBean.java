/*
 * Groups the ingot withdrawal options with the account wallet, reusing WithDrawHomeBean's item and
 * wallet types so lists from WithDrawHomeBean.DataBean can be set here directly; unlike the
 * response beans it does not extend NetResultBase.
 */
package cn.garbevel.kxkapp.discover.bean;

import java.util.List;

public class WithDrawGoldBean {
    private List<WithDrawHomeBean.PacketWithdrawItemsBean> ingot_withdraw_items;//金元宝
    private WithDrawHomeBean.AccountWalletBean account_wallet;//账户

    public WithDrawHomeBean.AccountWalletBean getAccount_wallet() {
        return account_wallet;
    }

    public List<WithDrawHomeBean.PacketWithdrawItemsBean> getIngot_withdraw_items() {
        return ingot_withdraw_items;
    }

    public void setAccount_wallet(WithDrawHomeBean.AccountWalletBean account_wallet) {
        this.account_wallet = account_wallet;
    }

    public void setIngot_withdraw_items(List<WithDrawHomeBean.PacketWithdrawItemsBean> ingot_withdraw_items) {
        this.ingot_withdraw_items = ingot_withdraw_items;
    }
}
