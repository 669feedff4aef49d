/*
 * Wires the five views that WithDrawGoldV2ViewHolder.CommonViewHolder uses to show a gold balance
 * and its money value, looking them up from the item view when the holder is built and clearing
 * them on unbind. The holder's constructor triggers this through ButterKnife.bind, so every id
 * must exist in the inflated layout or holder creation fails.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WithDrawGoldV2ViewHolder$CommonViewHolder_ViewBinding implements Unbinder {
    private WithDrawGoldV2ViewHolder.CommonViewHolder target;

    @UiThread
    public WithDrawGoldV2ViewHolder$CommonViewHolder_ViewBinding(WithDrawGoldV2ViewHolder.CommonViewHolder target,
                                                                 View source) {
        this.target = target;

        target.mTvGold = Utils.findRequiredViewAsType(source, 2131232162, "field 'mTvGold'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, 2131232175, "field 'mTvMoney'", TextView.class);
        target.mTvGoldMoney = Utils.findRequiredViewAsType(source, 2131232161, "field 'mTvGoldMoney'", TextView.class);
        target.tvMoneyDes = Utils.findRequiredViewAsType(source, 2131232176, "field 'tvMoneyDes'", TextView.class);
        // rootRel is typed as RelativeLayout and onBindViewHolder changes its background and click
        // listener, so the layout view must be a RelativeLayout or the type check throws.
        target.rootRel = Utils.findRequiredViewAsType(source, 2131231034, "field 'rootRel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawGoldV2ViewHolder.CommonViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mTvGold = null;
        target.mTvMoney = null;
        target.mTvGoldMoney = null;
        target.tvMoneyDes = null;
        target.rootRel = null;
    }
}
