/*
 * Copies the server's show_ad answer into fragment.showAd, which decides whether an interstitial
 * follows the reward video; a failure leaves the earlier value in place.
 */
package cn.garbevel.kxkapp.discover.fragments;

import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.discover.bean.IsShowAdBean;

class IsShowAdCallback implements DiscoverTaskManager.ShowAdCallback<IsShowAdBean> {
    final AdStateListener adStateListener;

    IsShowAdCallback(AdStateListener adStateListener) {
        this.adStateListener = adStateListener;
    }

    @Override
    public void onSuccess(IsShowAdBean isShowAdBean) {
        adStateListener.fragment.showAd = isShowAdBean.getData().isShow_ad();
    }

    @Override
    public void onFailure(String reason) {
    }
}
