/*
 * Holds two preview callbacks. PreviewGoldCallback finishes a dialog claim after a rewarded video.
 * On success and on failure it first submits the task record with the ad token and amount it was
 * built with. It then either drops the row and credits the coins, or refetches the list after a
 * delay. WatchPacketPreviewCallback turns a watch_packet preview into DiscoverFragment's reward
 * dialog and closes the progress dialog in both outcomes.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.widget.Toast;

import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.discover.bean.GetPreViewGoldBean;
import cn.garbevel.kxkapp.discover.bean.PreViewGoldBean;
import cn.garbevel.kxkapp.main.MainActivity;
import cn.lanvabex.widget.progress.ToastProgressDialog;

import com.jeremyliao.liveeventbus.LiveEventBus;

import lib.base.data.kv.KvHelper;

class PreviewGoldCallback implements DiscoverTaskManager.DataCallback<GetPreViewGoldBean> {
    final AdStateListener adStateListener;
    final String token;
    final double amount;

    PreviewGoldCallback(AdStateListener adStateListener, String token, double amount) {
        this.adStateListener = adStateListener;
        this.token = token;
        this.amount = amount;
    }

    @Override
    public void onSuccess(GetPreViewGoldBean getPreViewGoldBean) {
        if (adStateListener.fragment.taskPresenter != null) {
            adStateListener.fragment.taskPresenter.submitTaskRecord(token, adStateListener.fragment.previewId, amount);
        }
        // The row is dropped before the data check, so a reply without data still removes it.
        adStateListener.fragment.removeItem(adStateListener.position);
        // A claim answered without data adds nothing.
        if (getPreViewGoldBean.getData() == null) {
            return;
        }
        // The coins are added to the stored balances; for example, 200 stored plus a packet_coin
        // of 50 stores 250.
        KvHelper.put("account_red_num", KvHelper.getInt("account_red_num") + getPreViewGoldBean.getData().getPacket_coin());
        KvHelper.put("account_gold_num", KvHelper.getInt("account_gold_num") + getPreViewGoldBean.getData().getIngot_coin());
        LiveEventBus.get("REFRESH_USER_MONEY_KEY").post(true);

        if (adStateListener.fragment.getActivity() != null) {
            ((MainActivity)adStateListener.fragment.getActivity()).showGoldRewardPopup(getPreViewGoldBean.getData().getPacket_coin(), getPreViewGoldBean.getData().getIngot_coin());
        }
    }

    @Override
    public void onFailure(String msg) {
        if (adStateListener.fragment.taskPresenter != null) {
            // The record goes out even when the claim fails, so the token is submitted whichever
            // way the claim ends.
            adStateListener.fragment.taskPresenter.submitTaskRecord(token, adStateListener.fragment.previewId, amount);
        }
        adStateListener.fragment.scheduleRefresh();
        if (adStateListener.fragment.isAdded()) {
            Toast.makeText(adStateListener.fragment.requireContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}

class WatchPacketPreviewCallback implements DiscoverTaskManager.DataCallback<PreViewGoldBean> {
    final DiscoverFragment fragment;

    WatchPacketPreviewCallback(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(PreViewGoldBean data) {
        ToastProgressDialog.dismiss();
        if (data.getData() != null) {
            // Only a reply with data opens the dialog; without data, the progress dialog just
            // closes.
            this.fragment.showRewardDialog("watch_packet", data.getData().getPreview_id(), data.getData().getPacket_coin(), data.getData().getIngot_coin(), data.getData().getNo_ad_packet_coin());
        }
    }

    @Override
    public void onFailure(String message) {
        ToastProgressDialog.dismiss();
        if (this.fragment.isAdded()) {
            Toast.makeText(this.fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
