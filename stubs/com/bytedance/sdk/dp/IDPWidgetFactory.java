// Stand-in for com.bytedance.sdk.dp.IDPWidgetFactory of the content-video SDK: makes the draw (video feed) widget.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);
}
