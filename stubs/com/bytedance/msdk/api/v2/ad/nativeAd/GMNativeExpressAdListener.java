// Stand-in for com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener of the Gromore ad SDK: the events of a
// feed (express) ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener {
    void onAdClick();

    void onAdShow();

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(float width, float height);
}
