/*
 * Completes a red-packet-only claim from the task reward dialog. Success clears rewardPending,
 * drops the row at the saved position, adds the coins to the stored balances, notifies
 * REFRESH_USER_MONEY_KEY listeners and shows the gold popup. Failure refetches the list after a
 * delay and shows the message while the fragment is attached.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.widget.Toast;

import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.discover.bean.GetPreViewGoldBean;
import cn.garbevel.kxkapp.main.MainActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;

import lib.base.data.kv.KvHelper;

class RewardGoldCallback implements DiscoverTaskManager.DataCallback<GetPreViewGoldBean> {
    final RewardDialogCallback dialogCallback;

    RewardGoldCallback(RewardDialogCallback rewardDialogCallback) {
        this.dialogCallback = rewardDialogCallback;
    }

    @Override
    public void onSuccess(GetPreViewGoldBean getPreViewGoldBean) {
        // Cleared because this claim plays no video; onFinishTask submits a task record only while
        // the flag is true.
        this.dialogCallback.fragment.rewardPending = false;
        this.dialogCallback.fragment.removeItem(this.dialogCallback.position);
        KvHelper.put("account_red_num", KvHelper.getInt("account_red_num") + getPreViewGoldBean.getData().getPacket_coin());
        KvHelper.put("account_gold_num", KvHelper.getInt("account_gold_num") + getPreViewGoldBean.getData().getIngot_coin());
        LiveEventBus.get("REFRESH_USER_MONEY_KEY").post(true);

        if (dialogCallback.fragment.getActivity() != null) {
            ((MainActivity)dialogCallback.fragment.getActivity()).showGoldRewardPopup(getPreViewGoldBean.getData().getPacket_coin(), getPreViewGoldBean.getData().getIngot_coin());
        }
    }

    @Override
    public void onFailure(String msg) {
        this.dialogCallback.fragment.scheduleRefresh();
        if (this.dialogCallback.fragment.isAdded()) {
            Toast.makeText(this.dialogCallback.fragment.requireContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
