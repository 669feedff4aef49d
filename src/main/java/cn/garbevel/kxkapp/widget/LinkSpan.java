package cn.garbevel.kxkapp.widget;

import android.text.style.ClickableSpan;

/**
 * A tappable link inside a text: subclasses say what a tap does.
 */
public abstract class LinkSpan extends ClickableSpan {
}
