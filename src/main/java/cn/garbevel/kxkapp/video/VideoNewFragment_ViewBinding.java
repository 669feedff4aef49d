package cn.garbevel.kxkapp.video;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garbevel.kxkapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Connects the four views that VideoNewFragment needs to its fields, looked up by id in the
 * inflated layout, and unbind clears those fields again.
 */
public class VideoNewFragment_ViewBinding implements Unbinder {
    private VideoNewFragment target;

    @UiThread
    public VideoNewFragment_ViewBinding(VideoNewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
        target.mBackTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'mBackTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoNewFragment target = this.target;
        // A second unbind throws because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mEmptyView = null;
        target.mBackTv = null;
    }
}
