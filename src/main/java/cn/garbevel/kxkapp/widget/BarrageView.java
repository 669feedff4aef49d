/*
 * A FrameLayout that adds only the two-argument constructor, so it is built through XML inflation
 * rather than from a Context alone.
 */
package cn.garbevel.kxkapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area over the main screen where barrage (scrolling comment) lines run.
 */
public class BarrageView extends FrameLayout {
    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
