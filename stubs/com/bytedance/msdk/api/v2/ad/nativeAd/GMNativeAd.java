// Stand-in for com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd of the Gromore ad SDK, one loaded feed (express) ad.
// Rendering gives a blank view on the main thread, reported rendered and then shown.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.GMAdEcpmInfo;

public class GMNativeAd {
    private final Context context;
    private final String adUnitId;
    private GMNativeExpressAdListener listener;
    private GMAdEcpmInfo showEcpm;
    private View expressView;

    GMNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            expressView = new View(context);
            listener.onRenderSuccess(-1, -2);
            // The price is always "100" here, and the rendered view is blank.
            showEcpm = new GMAdEcpmInfo(adUnitId, "100");
            listener.onAdShow();
        });
    }

    public View getExpressView() {
        return expressView;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }
}
