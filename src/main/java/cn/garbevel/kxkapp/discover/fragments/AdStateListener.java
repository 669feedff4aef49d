/*
 * Receives the events of one reward video started by TaskFragment.requestRewardAd and turns them
 * into a claim. When the ad shows, it asks for a fresh reward ad id and for whether an
 * interstitial should follow. onRewardVerify marks the fragment's reward as pending, and onAdClose
 * reads that flag to pick the claim path. An empty previewId here means the task-center gold
 * widget, which claims through claimTaskReward; otherwise the claim goes by the dialog's preview.
 * position tells the callbacks which row to drop.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.text.TextUtils;
import android.widget.Toast;

import cn.garbevel.kxkapp.XngApplication;
import cn.lanvabex.widget.progress.ToastProgressDialog;

import app.ad.listener.AdRewardListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class AdStateListener implements AdRewardListener {
    final TaskFragment fragment;
    final String taskName;
    final String previewId;
    final String taskId;
    final int position;

    AdStateListener(TaskFragment fragment, String taskName, String previewId, String taskId, int position) {
        this.fragment = fragment;
        this.taskName = taskName;
        this.previewId = previewId;
        this.taskId = taskId;
        this.position = position;
    }

    @Override
    public void onAdShow(@NotNull String adId, double ecpm) {
        if (fragment.taskPresenter != null) {
            // RewardIdCallback preloads the next reward ad. IsShowAdCallback sets fragment.showAd,
            // which onAdClose reads, so if that answer is still in flight at close, the earlier
            // value is used.
            fragment.taskPresenter.requestNewRewardId(fragment.rewardAdId, adId, ecpm, new RewardIdCallback(this));
            fragment.taskPresenter.requestAdStatus(new IsShowAdCallback(this));
        }
    }

    @Override
    public void onShowFail(@NotNull String code, @Nullable String message) {

    }

    @Override
    public void onLoadFail(@NotNull String code) {

    }

    @Override
    public void onRewardVerify(String previewId) {
        // Stored on the fragment, apart from this listener's own previewId; both ids are sent in
        // the dialog claim.
        fragment.rewardPending = true;
        fragment.previewId = previewId;
    }

    @Override
    public void onAdClose(@NotNull String token, double amount) {
        ToastProgressDialog.dismiss();
        //需要在配置了奖励后再提交信息
        if (fragment.rewardPending) {
            // Kept for onFinishTask, which submits them as the task record after a claimTaskReward
            // claim.
            fragment.adToken = token;
            fragment.adRewardAmount = amount;
            XngApplication.rewardVideoPlayed = true;
            XngApplication.rewardVideoRewarded = true;
            if (TextUtils.isEmpty(previewId)) {
                //任务中心的奖励领取，需要重新刷新数据
                //请求领取接口
                if (fragment.taskPresenter != null) {
                    fragment.taskPresenter.claimTaskReward(fragment.previewId, amount);
                }
            } else {
                //红包弹窗，刷新数据
                fragment.taskPresenter.requestGetPreViewGold(taskId, previewId, fragment.previewId, amount, new PreviewGoldCallback(this, token, amount));
            }
        } else {
            //未获得奖励
            if (TextUtils.isEmpty(previewId)) {
                if (fragment.isAdded()) {
                    Toast.makeText(fragment.requireActivity(), "跳过视频，获取奖励失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                //这时奖励失败直接触发领取
                fragment.taskPresenter.requestPreViewGoldWithIds(taskId, previewId, new FallbackGoldCallback(this));
            }
        }
        if (fragment.showAd) {
            //当用户播放完成后，再去请求插屏广告
            fragment.loadInsertAd();
        }
    }
}
