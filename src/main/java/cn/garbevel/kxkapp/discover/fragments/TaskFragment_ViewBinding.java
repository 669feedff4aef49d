/*
 * Binds a TaskFragment's views from an inflated layout root and clears them again. The constructor
 * looks up the recycler, retry, empty and status views by id and stores them in the fragment's
 * fields. Retry clicks go through a debouncing listener to onViewClick. unbind clears the fields
 * and detaches that listener, and a second call throws.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garbevel.kxkapp.R;

public class TaskFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what makes a repeated unbind throw.
     */
    private TaskFragment target;

    /**
     * Kept apart from target.tvRetry so unbind can still remove the click listener after the
     * fragment's field is cleared.
     */
    private View retryView;

    @UiThread
    public TaskFragment_ViewBinding(TaskFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        // One lookup serves both the tvRetry field and the click binding, so the error text names
        // both.
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClick'");
        target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
        retryView = view;
        // The debouncing listener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets this.target be nulled first while the fragment's fields
        // are still cleared.
        TaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRecyclerView = null;
        target.tvRetry = null;
        target.tvEmpty = null;
        target.viewStatus = null;

        retryView.setOnClickListener(null);
        retryView = null;

    }
}
