// Stand-in for com.bytedance.sdk.dp.DPWidgetDrawParams of the content-video SDK: the draw widget's settings and
// listeners (only the listeners are used by the stand-in).
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int offset) {
        return this;
    }

    public DPWidgetDrawParams drawChannelType(int type) {
        return this;
    }

    public DPWidgetDrawParams drawContentType(int type) {
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        return this;
    }

    public DPWidgetDrawParams hideFollow(boolean hide) {
        return this;
    }

    public DPWidgetDrawParams hideChannelName(boolean hide) {
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The ad listener is dropped, so no IDPAdListener event ever fires in this stub.
     */
    public DPWidgetDrawParams adListener(IDPAdListener adListener) {
        return this;
    }
}
