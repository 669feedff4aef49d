package cn.garbevel.kxkapp.discover.fragments;

import android.widget.Toast;

import cn.garbevel.kxkapp.discover.bean.PreViewGoldBean;
import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.lanvabex.widget.progress.ToastProgressDialog;

class PreViewGoldCallback implements DiscoverTaskManager.DataCallback<PreViewGoldBean> {
    final DiscoverFragment fragment;

    PreViewGoldCallback(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The progress dialog is dismissed on both paths. A response with null data shows no reward
     * dialog.
     */
    @Override
    public void onSuccess(PreViewGoldBean data) {
        ToastProgressDialog.dismiss();
        if (data.getData() != null) {
            this.fragment.showRewardDialog("watch_packet", data.getData().getPreview_id(), data.getData().getPacket_coin(), data.getData().getIngot_coin(), data.getData().getNo_ad_packet_coin());
        }
    }

    @Override
    public void onFailure(String message) {
        ToastProgressDialog.dismiss();
        // requireContext throws when the fragment is detached, so the toast is skipped then.
        if (this.fragment.isAdded()) {
            Toast.makeText(this.fragment.requireContext(), message, 0).show();
        }
    }
}
