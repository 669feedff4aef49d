/*
 * The drag is detected in two places that share downX, downY and moving, and every ACTION_DOWN
 * resets all three. onInterceptTouchEvent takes a move past the slop away from a child.
 * onTouchEvent then shifts the view by translation, calls the listener, and on release snaps the
 * view sideways.
 */
package cn.garbevel.kxkapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A floating layout the user can drag. A touch that moves past the touch slop drags it and is not a
 * click; on release it attaches to the nearer side of its parent. The move listener hears start,
 * each move and the end of a drag.
 */
public class AttachLayout extends RelativeLayout {

    /**
     * Called from onTouchEvent. onMoveEnd fires as soon as the snap animation starts, not when it
     * finishes.
     */
    public interface OnMoveListener {
        void onMoveStart();

        void onMoving();

        void onMoveEnd();
    }

    private OnMoveListener onMoveListener;
    private final int touchSlop;
    /**
     * Raw screen coordinates of the last reference point. Local coordinates would shift as the
     * view moves under the finger, so raw ones are used.
     */
    private float downX, downY;
    private boolean moving;

    public AttachLayout(Context context) {
        this(context, null);
    }

    public AttachLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.onMoveListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children keep their taps; a drag that starts on a child is taken over here.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded here as well, because when a child takes the down, onTouchEvent never sees
            // it.
            downX = ev.getRawX();
            downY = ev.getRawY();
            moving = false;
        }
        // Once this returns true, the child gets ACTION_CANCEL and later events go to
        // onTouchEvent. There moving is still false, so the next move past the slop starts the
        // drag.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pastSlop(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                moving = false;
                // Returning true keeps the rest of the gesture here, while super still tracks the
                // press for an ordinary click.
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moving && pastSlop(ev)) {
                    moving = true;
                    setPressed(false);
                    if (onMoveListener != null) onMoveListener.onMoveStart();
                }
                if (moving) {
                    // Only the step since the last event is added. For example, down at raw x 100
                    // and a move to 130 shift the view by 30, and 130 becomes the new reference.
                    setTranslationX(getTranslationX() + ev.getRawX() - downX);
                    setTranslationY(getTranslationY() + ev.getRawY() - downY);
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    if (onMoveListener != null) onMoveListener.onMoving();
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release of a drag skips super, which is what stops it from also counting as
                // a click.
                if (moving) {
                    moving = false;
                    attachToSide();
                    if (onMoveListener != null) onMoveListener.onMoveEnd();
                    return true;
                }
                return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    private boolean pastSlop(MotionEvent ev) {
        return Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop;
    }

    /** Moves the layout to the left or right edge of its parent, whichever its centre is nearer. */
    private void attachToSide() {
        View parent = (View) getParent();
        if (parent == null) return;
        // Example: a parent 1080 wide, with the view's left at 0, width 200 and translationX 700,
        // gives a centre of 800. That is past 540, so the target left is 880. Vertical translation
        // is left as it is.
        float centre = getLeft() + getTranslationX() + getWidth() / 2f;
        float targetLeft = centre < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().translationX(targetLeft - getLeft()).setDuration(200).start();
    }
}
