/*
 * Connects WithDrawGoldAdapter$ViewHolder to its row layout: the constructor assigns the top
 * description, amount, amount caption and item container by view id, and unbind nulls them so the
 * holder drops its view references.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WithDrawGoldAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WithDrawGoldAdapter$ViewHolder target;

    @UiThread
    public WithDrawGoldAdapter$ViewHolder_ViewBinding(WithDrawGoldAdapter$ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails fast with IllegalStateException when an id is absent from
        // source or the view found is not of the requested class.
        target.tvTopDes = Utils.findRequiredViewAsType(source, 2131232205, "field 'tvTopDes'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, 2131232175, "field 'tvMoney'", TextView.class);
        target.tvMoneyDes = Utils.findRequiredViewAsType(source, 2131232176, "field 'tvMoneyDes'", TextView.class);
        target.itemRel = Utils.findRequiredViewAsType(source, 2131231034, "field 'itemRel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawGoldAdapter$ViewHolder target = this.target;
        // A second unbind hits this check because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.tvTopDes = null;
        target.tvMoney = null;
        target.tvMoneyDes = null;
        target.itemRel = null;
    }
}
