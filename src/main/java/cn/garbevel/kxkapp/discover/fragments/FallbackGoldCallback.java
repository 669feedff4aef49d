/*
 * Handles the claim made when a dialog's reward video closes without its reward. On success the
 * row is dropped, the packet and ingot coins are added to the stored balances,
 * REFRESH_USER_MONEY_KEY listeners are told and the gold popup is shown. A failed claim shows the
 * message and refetches the list after a short delay.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.widget.Toast;

import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.discover.bean.GetPreViewGoldBean;
import cn.garbevel.kxkapp.main.MainActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;

import lib.base.data.kv.KvHelper;

class FallbackGoldCallback implements DiscoverTaskManager.DataCallback<GetPreViewGoldBean> {
    final AdStateListener adStateListener;

    FallbackGoldCallback(AdStateListener adStateListener) {
        this.adStateListener = adStateListener;
    }

    @Override
    public void onSuccess(GetPreViewGoldBean bean) {
        adStateListener.fragment.removeItem(adStateListener.position);
        // Adds to the stored count rather than overwriting it: 120 stored plus a packet_coin of 30
        // leaves 150.
        KvHelper.put("account_red_num", KvHelper.getInt("account_red_num") + bean.getData().getPacket_coin());
        KvHelper.put("account_gold_num", KvHelper.getInt("account_gold_num") + bean.getData().getIngot_coin());
        LiveEventBus.get("REFRESH_USER_MONEY_KEY").post(true);

        if (adStateListener.fragment.getActivity() != null) {
            ((MainActivity)adStateListener.fragment.getActivity()).showGoldRewardPopup(bean.getData().getPacket_coin(), bean.getData().getIngot_coin());
        }
    }

    @Override
    public void onFailure(String msg) {
        //兜底领取失败，稍后刷新列表
        adStateListener.fragment.scheduleRefresh();
        if (adStateListener.fragment.isAdded()) {
            Toast.makeText(adStateListener.fragment.requireContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
