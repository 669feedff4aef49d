// Stand-in for com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd of the Gromore ad SDK, the feed ad loader. No ad
// network is reached: a load gives the slot's count of ads on the main thread (it fails only without a unit id).
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd {
    private final Context context;
    private final String adUnitId;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onAdLoadedFail(new AdError(40006, "ad unit id is empty"));
                return;
            }
            List<GMNativeAd> ads = new ArrayList<>();
            // Returns exactly the slot's adCount ads and ignores the image size; a real load can
            // return fewer ads or none.
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new GMNativeAd(context, adUnitId));
            }
            callback.onAdLoaded(ads);
        });
    }
}
