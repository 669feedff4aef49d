// Stand-in for com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd of the Gromore ad SDK. No ad network
// is reached: a load succeeds on the main thread (it fails only without a unit id), and a show is shown and closed at
// once.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMInterstitialFullAdListener listener;
    private GMAdEcpmInfo showEcpm;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onInterstitialFullLoadFail(new AdError(40006, "ad unit id is empty"));
            } else {
                callback.onInterstitialFullAdLoad();
            }
        });
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        GMInterstitialFullAdListener l = listener;
        handler.post(() -> {
            showEcpm = new GMAdEcpmInfo(adUnitId, "100");
            l.onInterstitialFullShow();
            l.onInterstitialFullClosed();
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }
}
