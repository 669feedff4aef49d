/*
 * Makes a LinearLayoutManager settle on one page at a time by attaching a PagerSnapHelper to the
 * RecyclerView it joins, and turns layout and scroll callbacks into page events. The scroll
 * overrides record the direction in forward, which both the selected and the released events
 * carry. Release events come from a child-detach listener that is added on attach and removed on
 * detach. Selected events come when scrolling goes idle, from the view the snap helper settled on.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.garbevel.kxkapp.listener.StateListener;

/**
 * A list that pages like a ViewPager: a fling or drag settles on exactly one page. Through its
 * StateListener it reports onInitComplete once the first page is laid out, onPageSelected(position,
 * forward) when a page has settled, and onPageRelease(forward, position) when a page leaves
 * the screen.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private StateListener stateListener;
    /**
     * Makes onInitComplete fire at most once per instance.
     */
    private boolean done;
    /** Sign of the last scroll: true while moving to later pages. */
    private boolean forward = true;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (stateListener != null) {
                // Reports the position of the view that just left, with the direction of the
                // scroll that moved it out.
                stateListener.onPageRelease(forward, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Removed here so that attaching again does not register the listener a second time.
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Needs children and a listener. If the listener is set after the first layout, done is
        // still false, so the event comes at the next layout that has children.
        if (!done && getChildCount() > 0 && stateListener != null) {
            done = true;
            stateListener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state counts, so a drag or fling that settles gives one event, not one per
        // frame.
        if (state == RecyclerView.SCROLL_STATE_IDLE && stateListener != null) {
            // The view nearest the snap point; null when there are no children.
            View page = snapHelper.findSnapView(this);
            if (page != null) {
                stateListener.onPageSelected(getPosition(page), forward);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A zero step keeps the last direction; dy -40 makes forward false and dy 40 makes it
        // true.
        if (dy != 0) forward = dy > 0;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dx != 0) forward = dx > 0;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
