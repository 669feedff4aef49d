/*
 * Populates WithDrawGoldViewHolder$CommonViewHolder from a card view: the constructor looks up
 * seven children by id, including a nested RecyclerView and a ProgressBar, and stores each in the
 * matching holder field, while unbind reverses that. It must be given a view that contains all
 * seven ids, on the UI thread as the annotation marks.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WithDrawGoldViewHolder$CommonViewHolder_ViewBinding implements Unbinder {
    private WithDrawGoldViewHolder$CommonViewHolder target;

    @UiThread
    public WithDrawGoldViewHolder$CommonViewHolder_ViewBinding(WithDrawGoldViewHolder$CommonViewHolder target,
                                                               View source) {
        this.target = target;

        // The quoted field text goes into the IllegalStateException thrown when a lookup finds no
        // view, or a view of another type, so the error names the field whose id failed.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131232248, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mRelBottom = Utils.findRequiredViewAsType(source, 2131231923, "field 'mRelBottom'",
                RelativeLayout.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, 2131232187, "field 'mTvProgress'",
                TextView.class);
        target.mTvGold = Utils.findRequiredViewAsType(source, 2131232162, "field 'mTvGold'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, 2131232175, "field 'mTvMoney'", TextView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, 2131232209, "field 'mTvDes'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, 2131231903, "field 'mProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawGoldViewHolder$CommonViewHolder target = this.target;
        // Guards against a double unbind: target is nulled right after this check, so any second
        // call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mRecyclerView = null;
        target.mRelBottom = null;
        target.mTvProgress = null;
        target.mTvGold = null;
        target.mTvMoney = null;
        target.mTvDes = null;
        target.mProgress = null;
    }
}
