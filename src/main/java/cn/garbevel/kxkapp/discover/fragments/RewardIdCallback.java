package cn.garbevel.kxkapp.discover.fragments;

import android.text.TextUtils;

import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.discover.bean.NewRewardIdBean;
import cn.garbevel.kxkapp.me.profile.UserSession;

import lib.base.data.kv.KvHelper;
import app.ad.mediation.AdManager;

/**
 * Either way the next reward ad is preloaded, while the fragment is attached. On success, a
 * non-empty id replaces rewardAdId and is stored under "gromor_reward_id" for later plays.
 */
class RewardIdCallback implements DiscoverTaskManager.NewRewardCallback<NewRewardIdBean> {
    final AdStateListener adStateListener;

    RewardIdCallback(AdStateListener adStateListener) {
        this.adStateListener = adStateListener;
    }

    @Override
    public void onSuccess(NewRewardIdBean bean) {
        if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getGromore_ad_id())) {
            adStateListener.fragment.rewardAdId = bean.getData().getGromore_ad_id();
            KvHelper.put("gromor_reward_id", adStateListener.fragment.rewardAdId);
        }
        // Nothing is preloaded once the fragment has left its activity.
        if (adStateListener.fragment.isAdded()) {
            AdManager.instance.loadRewardAd(adStateListener.fragment.requireActivity(), adStateListener.fragment.rewardAdId, adStateListener.taskName, String.valueOf(UserSession.getMid()), null);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (adStateListener.fragment.isAdded()) {
            AdManager.instance.loadRewardAd(adStateListener.fragment.requireActivity(), adStateListener.fragment.rewardAdId, adStateListener.taskName, String.valueOf(UserSession.getMid()), null);
        }
    }
}
