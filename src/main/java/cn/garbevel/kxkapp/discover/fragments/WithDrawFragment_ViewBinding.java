/*
 * Connects WithDrawFragment's fields to views found in its layout and wires the click handler,
 * then undoes all of it in unbind. The constructor looks up each required view and assigns it to
 * the fragment field. For the four clickable views it also keeps a reference here, so unbind can
 * later detach their listeners. unbind clears the fragment fields and those listeners and drops
 * the target, so a second call throws.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garbevel.kxkapp.R;
import cn.lanvabex.widget.CircleImageView;

/**
 * Binds WithDrawFragment's views and routes the clicks of tvRetry, tvSet, tvRecord and
 * withdrawAtOnce to its single onViewClick, which has to tell them apart by view id.
 */
public class WithDrawFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses it to detect repeated calls.
     */
    private WithDrawFragment target;
    /**
     * Kept only so unbind can remove the listener from each clickable view.
     */
    private View viewWithdrawAtOnce;
    private View viewRecord;
    private View viewSet;
    private View viewRetry;

    @UiThread
    public WithDrawFragment_ViewBinding(WithDrawFragment withDrawFragment, View view) {
        this.target = withDrawFragment;
        // Each findRequired call throws if the id is missing from the layout, using the quoted
        // description in its message, so a layout change fails here rather than later with a null
        // field.
        withDrawFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rvRecord, "field 'mRecyclerView'", RecyclerView.class);
        View retryView = Utils.findRequiredView(view, R.id.tvRetry, "field 'tvRetry' and method 'onViewClick'");
        // Using findRequiredView plus castView keeps the raw View for listener wiring while still
        // giving the fragment a typed TextView.
        withDrawFragment.tvRetry = Utils.castView(retryView, R.id.tvRetry, "field 'tvRetry'", TextView.class);
        this.viewRetry = retryView;
        // DebouncingOnClickListener drops clicks that follow too closely after an accepted one,
        // then passes v, whose id tells onViewClick which view was tapped.
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                withDrawFragment.onViewClick(v);
            }
        });
        withDrawFragment.viewStatus = Utils.findRequiredView(view, R.id.viewStatus, "field 'viewStatus'");
        View setView = Utils.findRequiredView(view, R.id.tv_set, "field 'tvSet' and method 'onViewClick'");
        withDrawFragment.tvSet = Utils.castView(setView, R.id.tv_set, "field 'tvSet'", TextView.class);
        this.viewSet = setView;
        setView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                withDrawFragment.onViewClick(v);
            }
        });
        View recordView = Utils.findRequiredView(view, R.id.tvRecord, "field 'tvRecord' and method 'onViewClick'");
        withDrawFragment.tvRecord = Utils.castView(recordView, R.id.tvRecord, "field 'tvRecord'", TextView.class);
        this.viewRecord = recordView;
        recordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                withDrawFragment.onViewClick(v);
            }
        });
        withDrawFragment.tvMid = Utils.findRequiredViewAsType(view, R.id.tvMid, "field 'tvMid'", TextView.class);
        withDrawFragment.tvLeval = Utils.findRequiredViewAsType(view, R.id.tvLeval, "field 'tvLeval'", TextView.class);
        withDrawFragment.ivHead = Utils.findRequiredViewAsType(view, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
        withDrawFragment.ivVideoIcon = Utils.findRequiredViewAsType(view, R.id.ivVideoIcon, "field 'ivVideoIcon'", ImageView.class);
        // The withdraw button gets no field on the fragment, only the click handler.
        View withdrawAtOnceView = Utils.findRequiredView(view, R.id.withdrawAtOnce, "method 'onViewClick'");
        this.viewWithdrawAtOnce = withdrawAtOnceView;
        withdrawAtOnceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                withDrawFragment.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawFragment withDrawFragment = this.target;
        // A null target means unbind already ran, which ends in the IllegalStateException below.
        if (withDrawFragment != null) {
            this.target = null;
            withDrawFragment.mRecyclerView = null;
            withDrawFragment.tvRetry = null;
            withDrawFragment.viewStatus = null;
            withDrawFragment.tvSet = null;
            withDrawFragment.tvRecord = null;
            withDrawFragment.tvMid = null;
            withDrawFragment.tvLeval = null;
            withDrawFragment.ivHead = null;
            withDrawFragment.ivVideoIcon = null;
            // Clearing the listeners removes the views' references back to the fragment held
            // through these click handlers.
            this.viewRetry.setOnClickListener(null);
            this.viewRetry = null;
            this.viewSet.setOnClickListener(null);
            this.viewSet = null;
            this.viewRecord.setOnClickListener(null);
            this.viewRecord = null;
            this.viewWithdrawAtOnce.setOnClickListener(null);
            this.viewWithdrawAtOnce = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
